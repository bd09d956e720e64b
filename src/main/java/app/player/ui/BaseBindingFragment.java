/*
 * Base for screens built on a view binding. It holds the binding only while the view exists,
 * queues runSafely actions until the view hooks have finished, and routes activity results to
 * callbacks filed under their request code by launchForResult. Subclasses supply inflateBinding
 * and override only the empty hooks they need.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.repository.ActivityLauncher;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment whose view is a view binding. After the view is created the hooks run in this order:
 * initViewModel, setupViews, setupListeners, observeViewModel, onLoadData; cleanup runs when the
 * view is destroyed. A subclass with @Subscribe methods is registered on EventBus while started.
 */
public abstract class BaseBindingFragment<Binding extends ViewBinding> extends Fragment implements BindableFragment<Binding>, ActivityLauncher {
    /**
     * Non-null only between onCreateView and onDestroyView; runSafely treats a non-null value as
     * the view being ready.
     */
    private Binding viewBinding;
    /**
     * Started requests waiting for their result: request code, callback for RESULT_OK (result
     * code and data), callback for any other result (result code).
     */
    private final ArrayList<Triple<Integer, Function2<? super Integer, ? super Intent, Unit>, Function1<? super Integer, Unit>>> pendingRequests = new ArrayList<>();
    /** Actions given to runSafely before the view existed. */
    private final ArrayList<Function0<Unit>> pendingActions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateBinding is the subclass's inflation; the root of the binding it returns becomes
        // the fragment's view.
        viewBinding = inflateBinding(inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        setupViews();
        setupListeners();
        observeViewModel();
        onLoadData();
        // Deferred actions run last; the queue is copied and cleared first, so each action runs
        // exactly once and the loop never walks a list that may change meanwhile.
        ArrayList<Function0<Unit>> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Function0<Unit> action : actions) {
            action.invoke();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a class with no @Subscribe methods and a second registration of the
        // same object, and onStart can run many times per view.
        if (hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Fragments without subscribers never registered, so this check lets them through.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // cleanup runs while the binding is still set, so it can reach the views; after the null,
        // runSafely queues again.
        cleanup();
        super.onDestroyView();
        viewBinding = null;
    }

    private boolean hasSubscribers() {
        // getMethods lists public methods, inherited ones too; a private @Subscribe method is not
        // seen.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The binding inflated in onCreateView; null before it and after onDestroyView.
     */
    public Binding getViewBinding() {
        return viewBinding;
    }

    /**
     * Early set-up, before the views: view models the other hooks use.
     */
    public void initViewModel() {
    }

    public void setupViews() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void observeViewModel() {
    }

    /**
     * Starts loading the screen's data, last of the view hooks.
     */
    public void onLoadData() {
    }

    @Override
    public void cleanup() {
    }

    /**
     * The screen's main list, or null when it has none.
     */
    public RecyclerView getRecyclerView() {
        return null;
    }

    /**
     * Runs the action now if the view exists, otherwise right after the view hooks have run.
     */
    public final void runSafely(Function0<Unit> action) {
        // Example: called from onCreate, the action is queued and runs at the end of
        // onViewCreated; called after onDestroyView, it waits for the next view.
        if (viewBinding != null) {
            action.invoke();
        } else {
            pendingActions.add(action);
        }
    }

    public void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getHostContext() {
        return requireContext();
    }

    @Override
    public void launchForResult(Intent intent, int requestCode, Function2<? super Integer, ? super Intent, Unit> resultCallback, Function1<? super Integer, Unit> codeCallback) {
        // Stored before starting so the result finds it; a second launch with the same code adds
        // another entry, and one result runs both.
        pendingRequests.add(new Triple<>(requestCode, resultCallback, codeCallback));
        startActivityForResult(intent, requestCode);
    }

    public final ArrayList<Triple<Integer, Function2<? super Integer, ? super Intent, Unit>, Function1<? super Integer, Unit>>> getPendingRequests() {
        return pendingRequests;
    }

    /**
     * Hands the result to the callbacks registered under its request code, then forgets them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches are collected and removed before any callback runs, so a callback that launches
        // again adds a fresh entry this result does not consume.
        ArrayList<Triple<Integer, Function2<? super Integer, ? super Intent, Unit>, Function1<? super Integer, Unit>>> matching = new ArrayList<>();
        for (Triple<Integer, Function2<? super Integer, ? super Intent, Unit>, Function1<? super Integer, Unit>> request : pendingRequests) {
            // Example: pending codes 10, 20, 10 and a result for 10 run both entries for 10 and
            // keep 20.
            if (request.getFirst() == requestCode) {
                matching.add(request);
            }
        }
        pendingRequests.removeAll(matching);
        for (Triple<Integer, Function2<? super Integer, ? super Intent, Unit>, Function1<? super Integer, Unit>> request : matching) {
            // RESULT_OK goes to the second callback with code and data; any other code, cancel
            // included, goes to the third with the code only; a null callback is skipped.
            if (resultCode == Activity.RESULT_OK) {
                if (request.getSecond() != null) {
                    request.getSecond().invoke(resultCode, data);
                }
            } else if (request.getThird() != null) {
                request.getThird().invoke(resultCode);
            }
        }
    }
}
