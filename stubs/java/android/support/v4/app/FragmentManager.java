package android.support.v4.app;

/** Stand-in: support library FragmentManager and FragmentTransaction (obfuscated names). */
public class FragmentManager {
    /**
     * Wraps the platform fragment manager, not the support library's own manager.
     */
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Transaction a() {
        return new Transaction(manager.beginTransaction());
    }

    public static class Transaction {
        private final android.app.FragmentTransaction transaction;

        Transaction(android.app.FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        public Transaction b(int containerViewId, Fragment fragment, String tag) {
            transaction.replace(containerViewId, fragment, tag);
            return this;
        }

        public Transaction a() {
            transaction.disallowAddToBackStack();
            return this;
        }

        public Transaction addToBackStack(String name) {
            transaction.addToBackStack(name);
            return this;
        }

        public int d() {
            return transaction.commit();
        }
    }
}
