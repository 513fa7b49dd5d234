/*
 * Prints "Not Found" with the application number of each workreins row that has no workname row,
 * then closes both files.
 */
import manit.Masic;
import manit.Mrecord;

class CheckWorkName {

  public static void main(String[] args) {
    Mrecord workreins   =  Masic.opens("workreins@cunderwrite");
    Mrecord workname    =  Masic.opens("workname@cunderwrite");
    boolean have = workreins.first();
    while ( have ){
      if ( !workname.equal(workreins.get("applicationNo")) )
        System.out.println("Not Found - "+workreins.get("applicationNo"));
      have = workreins.next();
    }
    workreins.close();
    workname.close();
  }
}
