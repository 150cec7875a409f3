/* Stand-in for PermissionsDispatcher's permissions.dispatcher.OnShowRationale: marks the method that explains why the permissions are needed, given a PermissionRequest to proceed or cancel. The *PermissionsDispatcher classes that act on it are checked in, so it is only read by people. */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {

    /** 权限名 */
    String[] value();
}
