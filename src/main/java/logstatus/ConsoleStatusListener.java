/*
 * Prints statuses to System.out through the base listener.
 */
package logstatus;

import java.io.PrintStream;

public class ConsoleStatusListener extends AbstractStatusListener {

    @Override
    protected PrintStream getPrintStream() {
        return System.out;
    }

}
