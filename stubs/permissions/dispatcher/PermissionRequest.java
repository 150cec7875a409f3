/* Stand-in for PermissionsDispatcher's permissions.dispatcher.PermissionRequest: handed to an @OnShowRationale method, which answers with proceed() (ask the system) or cancel() (give up). */
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}
