// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package net.handler;

public class HandlerState {
    public boolean flag;
    public Object handler;
}
