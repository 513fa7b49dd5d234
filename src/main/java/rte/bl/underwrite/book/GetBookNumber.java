package rte.bl.underwrite.book;

import rte.Mrte;

////////////////////////// RTE /////////////////////////
public class GetBookNumber extends Mrte {
  public boolean paramOK(Object param) { return param instanceof String; }
  public Object result(Object param) throws Exception { return BookNumber.getBookNumber(); }
}
