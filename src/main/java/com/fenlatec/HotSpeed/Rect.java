package com.fenlatec.HotSpeed;

public final class Rect
{
  public int top;
  public int left;
  public int right;
  public int bottom;

  public Rect(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    this.top = paramInt2;
    this.left = paramInt1;
    this.right = paramInt3;
    this.bottom = paramInt4;
  }
}
