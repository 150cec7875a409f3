/* Stand-in for PermissionsDispatcher's permissions.dispatcher.OnNeverAskAgain: marks the method to run when the permissions are denied with "never ask again". The *PermissionsDispatcher classes that act on it are checked in, so it is only read by people. */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {

    /** 权限名 */
    String[] value();
}
