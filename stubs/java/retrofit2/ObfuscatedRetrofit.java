package retrofit2;

/** Stand-in: Retrofit's obfuscated names; a(service) is create. */
public class ObfuscatedRetrofit {
    private final Retrofit retrofit;

    public ObfuscatedRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }
}
