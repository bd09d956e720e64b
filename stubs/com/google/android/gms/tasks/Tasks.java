// Stand-in for com.google.android.gms.tasks.Tasks (play-services-tasks), which is not served here.
// The project imports it but calls none of its members.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }
}
