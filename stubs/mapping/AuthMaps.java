// Stands in for the conversion of sign-in results to reply maps.
package mapping;

import auth.SignInResult;
import java.util.HashMap;
import java.util.Map;

public final class AuthMaps {

    public static Map fromSignInResult(SignInResult result) {
        if (result == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", result.uid);
        map.put("email", result.email);
        return map;
    }
}
