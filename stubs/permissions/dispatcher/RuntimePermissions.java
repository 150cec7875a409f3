/* Stand-in for PermissionsDispatcher's permissions.dispatcher.RuntimePermissions: marks a class whose *PermissionsDispatcher companion handles its runtime permissions (the companions are checked in). */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
