/*
 * Adds a video_decoders entry to a JSONObject, its value produced from the map given at
 * construction.
 */
package app.player;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoDecoderInfoWriter implements JsonObjectWriter {
    public final Map<String, Object> networkBridgeFactories;

    @Override
    public final void write(Object obj) {
        // Callers must pass a JSONObject; anything else throws ClassCastException.
        JSONObject jSONObject = (JSONObject) obj;
        try {
            jSONObject.put("video_decoders", zzt.zzc().zzj(this.networkBridgeFactories));
        } catch (JSONException e) {
            // A JSONException is logged with its message and not rethrown, so write returns
            // normally.
            String message = e.getMessage();
            zze.zza(new StringBuilder(String.valueOf("Could not encode video decoder properties: ").length() + String.valueOf(message).length()).append("Could not encode video decoder properties: ").append(message).toString());
        }
    }

    public VideoDecoderInfoWriter(Map<String, Object> videoDecoders) {
        this.networkBridgeFactories = videoDecoders;
    }
}
