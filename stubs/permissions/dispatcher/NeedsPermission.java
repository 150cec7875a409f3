/* Stand-in for PermissionsDispatcher's permissions.dispatcher.NeedsPermission: marks the method to run once the permissions are granted. The *PermissionsDispatcher classes that act on it are checked in, so it is only read by people. */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {

    /** 权限名 */
    String[] value();
}
