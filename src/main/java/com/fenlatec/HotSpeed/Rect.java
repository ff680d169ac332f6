/*
 * Holds a box's four edges as public mutable integers; the constructor takes them in left, top,
 * right, bottom order.
 */
package com.fenlatec.HotSpeed;

public final class Rect
{
  public int top;
  public int left;
  public int right;
  public int bottom;

  public Rect(int left, int top, int right, int bottom)
  {
    this.top = top;
    this.left = left;
    this.right = right;
    this.bottom = bottom;
  }
}
