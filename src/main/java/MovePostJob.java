/*
 * Moves postunderwrt records from employee arg[0] to employee arg[3]. A record moves if its
 * receiveDate is arg[1], its jobNo is "11", and its policy has branch arg[2]; the policy is looked
 * up in ordmast when typeOfPolicy starts with 'O' and in indmast otherwise. Matches are copied and
 * deleted during the scan and reinserted only after it ends.
 */
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

class MovePostJob{
  public static void main(String arg[]){
    Mrecord postunderwrt = Masic.opens("postunderwrt@cunderwrite");
    Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
    Mrecord indmast = Masic.opens("indmast@mstpolicy");
    boolean key = postunderwrt.great(arg[0]);
    Mrecord pm;
    int count = 0;
    Vector v = new Vector();
    while(key&&postunderwrt.get("employeeID").compareTo(arg[0]) == 0){
      if(postunderwrt.get("typeOfPolicy").charAt(0) == 'O'){pm = ordmast;}
      else{pm = indmast;}
      if((postunderwrt.get("receiveDate").compareTo(arg[1]) == 0) && 
         (postunderwrt.get("jobNo").compareTo("11") == 0)&&
         (pm.equal(postunderwrt.get("policyNo")))&& 
         (pm.get("branch").compareTo(arg[2]) == 0)
      ){ 
        System.out.println(postunderwrt.get("policyNo"));
        count++;
        // The copy is taken before delete() so that the record's fields are still available for
        // the reinsert.
        v.add(postunderwrt.copy());
        postunderwrt.delete();
      }
      key = postunderwrt.next();
    }
    System.out.println("Count : "+ count);
    count = 0;
    for(int i = 0;i < v.size();i++){
      Record rec = (Record)v.elementAt(i);
      rec.set("employeeID",arg[3]);
      postunderwrt.insert(rec);
      count++;
    }
    System.out.println("new Count - "+count);
    postunderwrt.close();
  }
}
