/*
 * Exports policies to UOB.txt as a colon-separated table with a header line and CRLF line endings,
 * keeping only policies whose salesID starts with C799 and whose plan is BZN, BEV or BNK. readData
 * scans ordmast in the order set by start(3). It joins each chosen policy to the person table for
 * the insured's name and to the distributor table for a branch code and name, then writes one line
 * per policy. getBranchCode resolves the branch through the parent structure id when the seller's
 * parent does not start with D.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.prename.Prename;
import utility.support.DateInfo;

public class ReadUOB {
    public static void main(String[] args) {
        new ReadUOB();
    }
    ReadUOB(){
      readData();
    }
    FileOutputStream fout= null;
    public void readData(){
        try{
          fout = new FileOutputStream("UOB.txt");

          fout.write(M.utos("PolicyNo:Name:Sum:Premium:EffectiveDate:DueDate:PlanCode:plan:BranchCode:BranchName"));
          fout.write(0X0D);
          fout.write(0X0A);


            Mrecord distab = Masic.opens("distributor@cunderwrite");
            Mrecord replytab = Masic.opens("nbrider@cbranch");
            Mrecord orditab = Masic.opens("ordmast@mstpolicy");
            orditab.start(3);
            Mrecord nametab = Masic.opens("name@mstperson");
            System.out.println(" ------- Start --------");
            int count = 0;
            // The scan begins at the first key not below C799, and the break stops it at the first
            // salesID without that prefix, so it relies on those rows lying together in this
            // order.
            for(boolean ok = orditab.equalGreat("C799");ok;ok = orditab.next()){
              if(!orditab.get("salesID").substring(0,4).equals("C799")) break;
              String policyNo= "";
              String paStrId = "";
              String brnStrId = "";
              String name = "";
              String sum ="";
              String type = "";
              String plan ="";
              String premium ="";
              String effectiveDate ="";
              String dueDate ="";
              String[] brnHead = new String[]{"",""};
              String planCode = "";
              String nameId = "";
              String salesId = "";
              // Policies on any other plan code are passed over without output or counting.
              if(orditab.get("planCode").trim().compareTo("BZN")==0  ||  orditab.get("planCode").trim().compareTo("BEV")==0  ||  orditab.get("planCode").trim().compareTo("BNK")==0 ) {
                 System.out.println("policyNo ----- > " + count + " " + orditab.get("policyNo"));
                 sum = orditab.get("sum");
                 premium = orditab.get("lifePremium");
                 effectiveDate = orditab.get("effectiveDate");
                 dueDate = orditab.get("dueDate");
                 nameId = orditab.get("nameID");
                 salesId = orditab.get("salesID");
              if (orditab.get("planCode").trim().compareTo("BZN") == 0) {
                 plan ="6/1";

              }else
              if (orditab.get("planCode").trim().compareTo("BEV") == 0) {
                 plan ="10/2";

              }else
              if (orditab.get("planCode").trim().compareTo("BNK") == 0) {
                plan ="10/4";

              }
              // When no name row matches, name stays empty and the line is still written.
              if (nametab.equal(nameId)) {
                 name = Prename.getFull(nametab.get("preName"))+" "+nametab.get("firstName")+" " +nametab.get("lastName");
              }
                System.out.println("salesID --- "+salesId);
            if(distab.equal(salesId)){
               paStrId = distab.get("parentStrID");
               System.out.println("paStrID = "+paStrId);
               // A parentStrID starting with D takes the branch code from characters 6 to 8 of the
               // seller's own strID; any other value is resolved through getBranchCode. If the
               // seller is not found, brnHead stays as two empty strings.
               if(paStrId.charAt(0)=='D'){
                 brnHead[0]= distab.get("strID").substring(6,9);
                 brnHead[1] =distab.get("preName")+" "+distab.get("firstName");
                }else{
                 brnHead = getBranchCode(paStrId);
                 }
                }
                count++;
                // Fields follow the header order; sum and premium go through M.edits, and both
                // dates go through DateInfo.formatDate with style 1.
                String str  = orditab.get("policyNo")+":"+name+":"+M.edits(sum)+":"+M.edits(premium)+":"+DateInfo.formatDate(1, effectiveDate)+":"+DateInfo.formatDate(1, dueDate)+":"+orditab.get("planCode")+":"+plan+":"+brnHead[0].trim()+":"+brnHead[1].trim();
          fout.write(M.utos(str));
          fout.write(0X0D);
          fout.write(0X0A);

    }
        }
    }catch(Exception e){
      System.out.println("ERROR : "+e.getMessage());
    }
  }

  public String[] getBranchCode(String paStrId){
    String brn ="",dName="";
    System.out.println("----- getBranchCode -----");
      Mrecord distab = Masic.opens("distributor@cunderwrite");
      // This separate handle is switched with start(3) before equal, unlike distab in readData,
      // and two empty strings are returned when paStrId is not found.
      distab.start(3);
      if(distab.equal(paStrId)){
        brn = distab.get("strID").substring(6,9);
        dName=distab.get("preName")+" "+distab.get("firstName");
      }
      return new String[]{brn,dName};
  }

}
