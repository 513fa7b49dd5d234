/*
 * Writes receipt.txt, which lists the clinic receipts of a period taken from up to twelve monthly
 * files. A header line comes first, then one colon-separated line per receipt, ended with CR LF.
 * The insured person's name and pay type are joined in by the receipt's referenceNo.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchClinicReceipt {
  FileOutputStream fout=null;

  public SearchClinicReceipt(String period)throws Exception{
    fout = new FileOutputStream("receipt.txt");
    Mrecord ins = CFile.opens("clinic_insured@cunderwrite");
    Mrecord insName = CFile.opens("clinic_insuredname@cunderwrite");
    String st="receiptNo:useDate:name:detail:payType:total";
    fout.write(M.utos(st));
    fout.write(13);
    fout.write(10);
    for(int j=0;j<12;j++){
      // The monthly file name is the period plus a two-digit month, e.g. j=0 gives "01"; months
      // with no file are skipped.
      if(CFile.isFileExist("clinic_rp"+period+M.setlen(M.itoc(j+1),2)+"@cunderwrite")){
        Mrecord rp = CFile.opens("clinic_rp"+period+M.setlen(M.itoc(j+1),2)+"@cunderwrite");
        for(boolean have = rp.first(); have;have = rp.next()){
          // Name and pay type stay empty when referenceNo has no matching record.
          String finalName = "",payType = "";
            if(insName.equal(rp.get("referenceNo"))){
              finalName = insName.get("preName")+insName.get("firstName")+" "+insName.get("lastName");
            }
            if(ins.equal(rp.get("referenceNo"))) payType = ins.get("payType");
            // useDate is written through DateInfo.formatDate with style 1.
            st = rp.get("rpNo") +":"+DateInfo.formatDate(1,rp.get("useDate"))+":"+finalName+":"
              +rp.get("detail") +":"+payType+":"+rp.get("total");
            fout.write(M.utos(st));
            fout.write(13);
            fout.write(10);
        }
      }
    }
  }

  public static void main(String[] arg){
    try{
      new SearchClinicReceipt(arg[0]);
    }catch(Exception e){
      System.out.println ("Error : "+e.getMessage());
    }
  }
}
