package app.wrap;

import delegate.Delegate;

public class DelegateHolder {
    /**
     * Nothing in this class assigns the field, so the getter may return null.
     */
    private Delegate delegate;

    public Delegate
    getDelegate() {
        return delegate;
    }
}
