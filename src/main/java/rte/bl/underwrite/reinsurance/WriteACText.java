/*
 * Exports a year's acclist file as pipe-separated text, joined with matching reinsure data, to one
 * full file and three company files, each written twice: as a MasicOutputStream under
 * unwcreinstmpfile and as a .txt under /logfile/underwrite. result takes the first four characters
 * of its single array element as the year and calls acclist. The header lists every acclist field
 * except submitDate, then nine reinsure columns, and each CRLF-terminated row follows the same
 * column order.
 */
package rte.bl.underwrite.reinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.GFX;

public class WriteACText extends Mrte{

    static final long serialVersionUID = 25550720001L;

    public boolean paramOK(Object obj){
        return CheckParam.checkObjectArray(obj,1);
    }

    public Object result(Object obj)throws Exception{
      Object newObj[] = (Object[])obj;
      String yearMonth = (String)newObj[0];
      // Only the four-character year reaches acclist, so input and output names use the year
      // alone.
      acclist(yearMonth.substring(0,4));
      return null;

    }

     public void acclist(String rptYear)throws Exception{
       try
      {
         String filename = "acc"+rptYear;
         String SRname = "Sac"+rptYear;
         String MUname = "Mac"+rptYear;
         String TRname = "Tac"+rptYear;

         System.out.println("--------------------write acclist-------aaaaa");
         MasicOutputStream fout = new MasicOutputStream(filename+"@unwcreinstmpfile");
         System.out.println("--------------------write acclist-------bbbbb");
         MasicOutputStream fSR = new MasicOutputStream(SRname+"@unwcreinstmpfile");
         System.out.println("--------------------write acclist-------ccccc");
         MasicOutputStream fMU = new MasicOutputStream(MUname+"@unwcreinstmpfile");
         System.out.println("--------------------write acclist-------ddddd");
         MasicOutputStream fTR = new MasicOutputStream(TRname+"@unwcreinstmpfile");
         System.out.println("--------------------write acclist-------eeeee");

         FileOutputStream fout2 = new FileOutputStream("/logfile/underwrite//"+filename+".txt");
         System.out.println("--------------------write acclist-------bbbbb");
         FileOutputStream fSR2 = new FileOutputStream("/logfile/underwrite/"+SRname+".txt");
         System.out.println("--------------------write acclist-------ccccc");
         FileOutputStream fMU2 = new FileOutputStream("/logfile/underwrite/"+MUname+".txt");
         System.out.println("--------------------write acclist-------ddddd");
         FileOutputStream fTR2 = new FileOutputStream("/logfile/underwrite/"+TRname+".txt");

         Mrecord acc = CFile.opens("acclist"+rptYear+"@cunderwrite");
         Mrecord reins = CFile.opens("reinsure@cunderwrite");
         String fieldname[] = acc.layout().fieldName();
         boolean status = acc.first();
         String buffer = "";
         // Header order follows the layout's field order, which the value loop also follows,
         // keeping columns aligned.
         for(int i=0;i<fieldname.length;i++)
            if(M.cmps(fieldname[i],"submitDate")!=0)
              buffer +=fieldname[i]+"|";
         buffer = buffer+
                  "birthDate|insuredAge|occupation|sex|effectiveDate|emRate|epLife|epTerm|commAcc"+"\r\n";
         fout.write(buffer.getBytes());
         fSR.write(buffer.getBytes());
         fMU.write(buffer.getBytes());
         fTR.write(buffer.getBytes());

         fout2.write(buffer.getBytes());
         fSR2.write(buffer.getBytes());
         fMU2.write(buffer.getBytes());
         fTR2.write(buffer.getBytes());

         // The body runs before status is tested, so the first pass relies on acc.first() having
         // found a record.
         do{
             String company = acc.get("companyCode");
             buffer = "";
             for(int i=0;i<fieldname.length;i++){
               int rl = acc.layout().length(fieldname[i]);
               int fl = acc.get(fieldname[i]).length();
               // submitDate is left out of both value columns and of the header.
               if(M.cmps(fieldname[i],"submitDate")!=0){
                  // A value already at its layout length is written as it is; a shorter one is
                  // right-padded with spaces to that length by GFX.setTrail, e.g. a 3-character
                  // value in a 5-character field gains 2 spaces. Every field but name goes through
                  // M.undot first.
                  if(rl==fl){
                    if(manit.M.cmps(fieldname[i],"name")==0)
                      buffer +=acc.get(fieldname[i])+"|";
                    else
                      buffer+= M.undot(acc.get(fieldname[i]))+"|";
                  }
                  else{
                      String value ="";
                      if(M.cmps(fieldname[i],"name")==0)
                        value = GFX.setTrail(acc.get(fieldname[i])," ",rl);
                      else
                        value = GFX.setTrail(M.undot(acc.get(fieldname[i]))," ",rl);

                      buffer+=(value+"|");
                  }

               }
             }//--For--
             // reinsure is looked up by the cession field; on a hit nine reinsure columns are
             // appended.
             if(reins.equal(acc.get("cession"))){
                // For accounts S05, S60, T30 and M30, commAcc is premiumAcc times -0.5 to two
                // decimals (100.00 gives -50.00 before M.undot); other accounts keep ten zeros.
                String commAcc= "0000000000";
                //write commAcc
                if(acc.get("accountCode").equals("S05") || acc.get("accountCode").equals("S60") || acc.get("accountCode").equals("T30") || acc.get("accountCode").equals("M30"))
                  commAcc = M.undot(M.multiply(acc.get("premiumAcc"),"-0.5",2));

                buffer = buffer + reins.get("birthDate")+"|"+
                         reins.get("insuredAge")+"|"+
                         reins.get("occupation")+"|"+
                         reins.get("sex")+"|"+
                         reins.get("effectiveDate")+"|"+
                         reins.get("emRate")+"|"+
                         reins.get("epLife")+"|"+
                         reins.get("epTerm")+"|"+
                         commAcc;
             }
             else{
                 // Without a match, these eight pipes after the last field's trailing pipe give
                 // nine empty reinsure columns, so the column count still matches the header.
                 buffer+="||||||||";
             }
            buffer +="\r"+"\n";
            // Every row goes to the full files; SR, MG and UN rows also go to the S files, MU to
            // M, TR to T, and any other company only to the full files.
            fout.write(buffer.getBytes());
            fout2.write(buffer.getBytes());

            if(M.cmps(company,"SR")==0||
               M.cmps(company,"MG")==0||
               M.cmps(company,"UN")==0) {

               fSR.write(buffer.getBytes());
               fSR2.write(buffer.getBytes());
            }   
            else if(M.cmps(company,"MU")==0){
               fMU.write(buffer.getBytes());
               fMU2.write(buffer.getBytes());
            }
            else if(M.cmps(company,"TR")==0){
               fTR.write(buffer.getBytes());
               fTR2.write(buffer.getBytes());
            }

            status = acc.next();
         }while(status);
         System.out.println("--------------------write acclist-------finish");

         fout.close();
         fSR.close();
         fMU.close();
         fTR.close();
         acc.close();

         fout2.close();
         fSR2.close();
         fMU2.close();
         fTR2.close();
      }
      catch(Exception e){
        throw e;
      }
    }
   
   public static void main(String args[])
   {
     try
     {
       // main hands args[0] to acclist uncut, so the whole argument goes into the file names,
       // while result cuts it to four characters.
       new WriteACText().acclist(args[0]);
     }
     catch(Exception e){
       System.out.println("*****:"+e.getMessage());
     }
   }
}
