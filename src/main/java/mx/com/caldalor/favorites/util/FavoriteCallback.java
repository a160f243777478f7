package mx.com.caldalor.favorites.util;

/**
 * Told how a favorite change of a job ad ended: added, removed, or refused with the service's
 * error code ("JAF" already a favorite, "TKE", "403-1" or "MYS-2" an expired session …) and its
 * message.
 */
public interface FavoriteCallback {
    void onFavoriteAdded(String jobId);

    void onFavoriteRemoved(String jobId);

    void onError(String code, String message);
}
