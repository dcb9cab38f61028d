/*
 * Supplies one shared sun.misc signal handler that does nothing with any signal delivered to it.
 */
package signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SingletonSignalHandler implements SignalHandler {

  public static final SingletonSignalHandler INSTANCE = new SingletonSignalHandler();

  /**
   * Private, so INSTANCE stays the only instance.
   */
  private SingletonSignalHandler() {

    super();

  }

  @Override
  public void handle(Signal signal) {
  }

}
