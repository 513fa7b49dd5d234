/*
 * For the branch given as the first argument, replaces each name record with a blank sequence by
 * deleting it and inserting it with sequence "1". If that insert fails, the record is reinserted
 * with its old sequence.
 */
import manit.Masic;
import manit.Mrecord;

public class UpdateName{
  public static void main(String[] arg){
    String branch = arg[0];
    Mrecord name = Masic.opens("name" + branch + "@cunderwrite");
    boolean Mnt = name.first();
    while (Mnt){
      if (name.get("sequence").trim().length()==0) {
        System.out.print(name.get("applicationNo")+name.get("sequence")+"\r");
        String seq = name.get("sequence");
        name.delete();
        name.set("sequence","1");
        if (!name.insert()) {
          name.set("sequence",seq);
          name.insert();
        }
      }
      Mnt = name.next();
   }
 }
}
