/*
 * Copies every record tied to temporary policy number arg[0] from the thirteen nb files under
 * hbranch into the same-named files under cbranch. Nothing is copied unless nbapplication holds
 * that number. When it does, the application record goes first, then each other file's records
 * whose tempPolicyNo matches.
 */
import manit.Masic;
import manit.Mrecord;

public class MoveZ{
  public static void main(String arg[]){
    String tempPolicyNo = arg[0];
    String fileList[] = {
      "nbapplication"
      ,"nbimpairment"
      ,"nbinsured"
      ,"nbmedical"
      ,"nbrider"
      ,"nbguardian"
      ,"nbdependent"
      ,"nborganization"
      ,"nbperson"
      ,"nbpayer"
      ,"nbaddress"
      ,"nbtelephone"
      ,"nbpreviousname"
    };
    // hFile and cFile line up with fileList, so index 0 is nbapplication in both arrays.
    Mrecord hFile[] = new Mrecord[fileList.length];
    Mrecord cFile[] = new Mrecord[fileList.length];
    for(int i = 0;i < hFile.length;i++){
      hFile[i] = Masic.opens(fileList[i]+"@hbranch");
    }
    for(int i = 0;i < cFile.length;i++){
      cFile[i] = Masic.opens(fileList[i]+"@cbranch");
    }
    Mrecord dsubmit = Masic.opens("dsubmit@cbranch");dsubmit.start(1);
    int count = 0;
    if(hFile[0].equal(tempPolicyNo)){
      cFile[0].insert(hFile[0]);
      for(int i = 1;i < fileList.length;i++){
        boolean key = hFile[i].equalGreat(tempPolicyNo);
        while(key&&hFile[i].get("tempPolicyNo").compareTo(tempPolicyNo) == 0){
          cFile[i].insert(hFile[i]);
          key = hFile[i].next();
        }
      }
    }
  }
}
