/* Stand-in for PermissionsDispatcher's permissions.dispatcher.GrantableRequest: a pending PermissionRequest that also runs the guarded method, with its saved arguments, once granted. */
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {

    void grant();
}
