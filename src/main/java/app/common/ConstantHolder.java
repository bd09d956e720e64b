/*
 * Holds a public, mutable label initialised from MusicConstants.defaultLabel.
 */
package app.common;

import app.music.MusicConstants;

public final class ConstantHolder {
    public String label = MusicConstants.defaultLabel;

}
