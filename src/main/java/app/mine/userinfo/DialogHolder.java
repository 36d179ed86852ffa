/*
 * Holds a single request object, kept as a RequestHandle and set once in the constructor.
 */
package app.mine.userinfo;

import listeners.RequestHandle;
import requests.RequestTask;

public final class DialogHolder {

  public final RequestHandle builder;

  public DialogHolder(RequestTask builder) {
      super();
      this.builder = builder;
  }


}
