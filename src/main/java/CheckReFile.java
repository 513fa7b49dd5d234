/*
 * Lists workreins applications whose "01" sequence row has no workname entry, and prints each such
 * row. It also notes when reinsure holds that row's referenceNo without its first character.
 * Distinct application numbers are collected in rep and printed again at the end.
 */
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

class CheckReFile {

  public static void main(String[] args) {
    Mrecord workreins_r   =  Masic.opens("workreins@cunderwrite");
    Mrecord workname_r    =  Masic.opens("workname@cunderwrite");
    Mrecord doc_r         =  Masic.opens("reinsure@cunderwrite");
    doc_r.start(1);
    boolean have = workreins_r.first();
    Vector  rep = new Vector();
    while ( have ){
      if ( !workname_r.equal(workreins_r.get("applicationNo")) &&
      workreins_r.get("sequenceNo").compareTo("01")==0 ){
        System.out.println(workreins_r.get("applicationNo")+" "+workreins_r.get("sequenceNo")+" "+workreins_r.get("planCode"));
        // contains keeps rep free of duplicates when one application appears more than once.
        if ( !rep.contains(workreins_r.get("applicationNo")) )
        rep.add(workreins_r.get("applicationNo"));
        if ( doc_r.equal(workreins_r.get("referenceNo").substring(1)) )
          System.out.println("in RE ------ "+workreins_r.get("applicationNo"));
      }
      have = workreins_r.next();
    }
    for ( int i = 0; i < rep.size(); i++ )
      System.out.println((String)rep.elementAt(i));
    workreins_r.close();
    workname_r.close();
    doc_r.close();
  }

}
