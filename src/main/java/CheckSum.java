/*
 * For each investigation row whose sum is all zeros, fills the sum with the lifeSum of the
 * matching application. The application file is named from the first four characters of
 * receiveDate. The value is padded to ten characters and updated in place.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class CheckSum {

  public static void main(String[] args){
    Mrecord inves = Masic.opens("investigation@cunderwrite");
    boolean ihave = inves.first();
    while ( ihave ){
      if ( M.itis(inves.get("sum"),'0') ){
        System.out.println(inves.get("referenceNo"));
        Mrecord appln = Masic.opens("appln"+inves.get("receiveDate").substring(0,4)+"@cunderwrite");
        if ( appln.equal(inves.get("referenceNo")) ){
          inves.set("sum",M.setlen(appln.get("lifeSum"),10));
          inves.update();
        }
      }
      ihave = inves.next();
    }
  }
}
