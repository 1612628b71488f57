/*
 * Holds one AppCompatDelegate reference and returns it from its getter.
 */
package app.wrap;

import androidx.appcompat.app.AppCompatDelegate;

public class DelegateHolder {
    private AppCompatDelegate delegate;

    public AppCompatDelegate
    getDelegate() {
        return delegate;
    }
}
