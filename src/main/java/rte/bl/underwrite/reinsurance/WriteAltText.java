/*
 * Exports an alter file as pipe-separated text to one full file and three company files, each
 * written both as a MasicOutputStream under unwcreinstmpfile and as a .txt under
 * /logfile/underwrite. The header and each CRLF-terminated row list the layout's fields in order,
 * leaving out flagCB, insuredAge and reserve.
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

public class WriteAltText extends Mrte{

    static final long serialVersionUID = 25550720001L;

    public boolean paramOK(Object obj){
        return CheckParam.checkObjectArray(obj,1);
    }

    public Object result(Object obj)throws Exception{
      Object newObj[] = (Object[])obj;
      String yearMonth = (String)newObj[0];
      // The element is not cut to the year, so the whole string becomes part of the alter input
      // name and every output name.
      alter(yearMonth);
      return null;

    }

     public void alter(String rptYear)throws Exception{
       try
      {
         String filename = "alt"+rptYear;
         String SRname = "Sal"+rptYear;
         String MUname = "Mal"+rptYear;
         String TRname = "Tal"+rptYear;

         MasicOutputStream fout = new MasicOutputStream(filename+"@unwcreinstmpfile");
         MasicOutputStream fSR = new MasicOutputStream(SRname+"@unwcreinstmpfile");
         MasicOutputStream fMU = new MasicOutputStream(MUname+"@unwcreinstmpfile");
         MasicOutputStream fTR = new MasicOutputStream(TRname+"@unwcreinstmpfile");
         
         FileOutputStream fout2 = new FileOutputStream("/logfile/underwrite/"+filename+".txt");
         FileOutputStream fSR2 = new FileOutputStream("/logfile/underwrite/"+SRname+".txt");
         FileOutputStream fMU2 = new FileOutputStream("/logfile/underwrite/"+MUname+".txt");
         FileOutputStream fTR2 = new FileOutputStream("/logfile/underwrite/"+TRname+".txt");
         
         Mrecord alt = CFile.opens("alter"+rptYear+"@cunderwrite");
         String fieldname[] = alt.layout().fieldName();
         boolean status = alt.first();
         String buffer = "";
         for(int i=0;i<fieldname.length;i++)
              if(M.cmps(fieldname[i],"flagCB")!=0
              && M.cmps(fieldname[i],"insuredAge")!=0
              && M.cmps(fieldname[i],"reserve")!=0)
                 buffer +=fieldname[i]+"|";
         buffer = buffer+"\r\n";
         fout.write(buffer.getBytes());
         fSR.write(buffer.getBytes());
         fMU.write(buffer.getBytes());
         fTR.write(buffer.getBytes());
         
         fout2.write(buffer.getBytes());
         fSR2.write(buffer.getBytes());
         fMU2.write(buffer.getBytes());
         fTR2.write(buffer.getBytes());
         
 
         // The body runs before status is tested, so it relies on alt.first() having found a
         // record.
         do{
             String company = alt.get("companyCode");
             buffer = "";
             for(int i=0;i<fieldname.length;i++){
               int rl = alt.layout().length(fieldname[i]);
               int fl = alt.get(fieldname[i]).length();
               // These three fields are dropped from the values, as they are from the header,
               // so header and rows match in column count.
               if(M.cmps(fieldname[i],"flagCB")!=0
               && M.cmps(fieldname[i],"insuredAge")!=0
               && M.cmps(fieldname[i],"reserve")!=0){
                  // planCode is never padded; the one code equal to M.stou of the escaped literal
                  // is written as AP7, any other as stored.
                  if(M.cmps(fieldname[i],"planCode")==0){
                     if(M.cmps(alt.get(fieldname[i]),M.stou("\u0e2d\u0e1e7"))==0){
                       buffer+="AP7|";
                     }
                     else{
                       buffer+=(alt.get(fieldname[i])+"|");  
                     }
                  }
                  else if(rl==fl){
                    if(M.cmps(fieldname[i],"name")==0){
                      buffer +=alt.get(fieldname[i])+"|";
                    }  
                    else{
                      buffer+= (M.undot(alt.get(fieldname[i]))+"|");
                    }  
                  }
                  else{
                      String value ="";
                      if(M.cmps(fieldname[i],"name")==0)
                        value = GFX.setTrail(alt.get(fieldname[i])," ",rl);
                      else
                        value = GFX.setTrail(M.undot(alt.get(fieldname[i]))," ",rl);
                       
                      buffer+=(value+"|");
                  }
               }
             }//--For--
             buffer +="\r"+"\n";
            fout.write(buffer.getBytes());
            fout2.write(buffer.getBytes());
            
            // SR, MG and UN rows also go to the S files, MU to M, TR to T; any other company only
            // reaches the full files.
            if(M.cmps(company,"SR")==0||M.cmps(company,"MG")==0||M.cmps(company,"UN")==0){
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
            status = alt.next();
         }while(status);
         // Streams and alt are closed only after the last record; an exception skips these closes
         // and is rethrown.
         fout.close();
         fSR.close();
         fMU.close();
         fTR.close();
         alt.close();
         fout2.close();
         fSR2.close();
         fMU2.close();
         fTR2.close();
      }
      catch(Exception e){
        throw e;
      }
    }

}
