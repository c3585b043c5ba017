/*
 * Each call builds a fresh Retrofit client for ConInterface, using ServerConfig.xVideoURL as it
 * stands at that moment.
 */
package wellator.soft.vcnew23.A_A;

import retrofit.RestAdapter;

public class Connection {

    public static ConInterface licGkyanM() {
        return new RestAdapter.Builder().setEndpoint(ServerConfig.xVideoURL).build().create(ConInterface.class);
    }
}
