/*
 * Constant ids for binding properties: _all is 0, viewModel is 1.
 */
package com.norvolin.taskassistant;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
