/*
 * Turns a list of premium rows into fixed-width rider text lines and inserts one
 * premforunw@receipt record per line, copying the other fields from a header record. insertRecord
 * first groups the rows into vtext entries of {seqNo, riderText, totalPremium, payPeriod}, then
 * writes those entries out. A row whose column 0 equals a fixed marker string starts a new line,
 * and ordinary rider rows are appended to the current line. A line also closes when it holds a set
 * number of riders or, for policy types other than 'I', when the pay period changes.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.receipt.Rpremforunw;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteInsertPremForUNW extends Mrte
{
    public boolean paramOK(Object p)
    {
        return p instanceof Vector;
    }
    /**
     * Gives Boolean true whenever insertRecord returns, since insertRecord has no path that
     * returns false; its exceptions propagate.
     */
    public Object result(Object p) throws Exception
    {
        if(insertRecord((Vector)p))
            return new Boolean(true);
        else
            return new Boolean(false);
        
    }

    /**
     * vp must hold a Vector of String[] rows at index 0, each read as {code, premium, premium,
     * payPeriod}, and the bytes of an Rpremforunw record at index 1; an empty row Vector throws
     * when row 0 is read, before anything is inserted.
     */
    boolean insertRecord(Vector vp) throws Exception
    {
        System.out.println("===================== RteInsertPremForUNW =========================");
        System.out.println("vp.size() = "+vp.size());
        // txt, totalPremium and payPeriod describe the line being built; seqNo numbers the lines
        // and rises only when a line closes because it is full.
        String totalPremium = "0";
        String seqNo = "1";
        String txt = "";

        String pstr[] = new String[2];
        Vector vtext = new Vector();

        Vector v=(Vector)vp.elementAt(0);
        byte b[]=(byte[])vp.elementAt(1);
        Rpremforunw rpremforUnw = new Rpremforunw();
        rpremforUnw.putBytes(b);

        
         // cnt counts rider rows over the whole input and is never reset at a marker row, so the
         // full-line checks count riders across groups, not within one line.
         int cnt =0;
         boolean add = false;
         boolean sum = false;
        
        String payPeriod = "0000"; 
        System.out.println("v.size() = "+v.size()+" policyNo : "+rpremforUnw.get("policyNo"));
        for(int i=0; i<v.size();i++)
        {
           String str[] = (String[])v.elementAt(i);
           for(int j=0;j<str.length;j++)
           {
            System.out.print("str["+j+"]="+str[j]+"    ");
           }
           System.out.println();
            
        }
         // Seeding payPeriod from row 0 keeps the pay-period check for non-'I' types from closing
         // an empty line on the first row.
         payPeriod = ((String[])v.elementAt(0))[3];
         for(int i=0; i<v.size();i++)
         {System.out.println("");
            // Each row starts as both appended (add) and summed (sum); a marker row clears add,
            // and a line closed because it is full clears sum so that row is not added to the next
            // line's total.
            sum = true;
            add = true;
            String str[] = (String[])v.elementAt(i);


               // A line starts at row 0 and at every marker row; when row 0 is an ordinary rider,
               // the leading slot is zero-filled and the add branch then appends the rider.
               if(i==0 || (M.cmps(M.stou("\u00aa\u00c7"),str[0])==0))
               {
                 if(i>0)
                 {
                  // Stores the line without raising seqNo, so the next line reuses the same
                  // sequence number; no line is stored when the last one was just flushed full.
                  if(txt.length()>0)
                     vtext.addElement(new String[]{seqNo,txt,totalPremium ,payPeriod});
                  payPeriod = str[3];
                  System.out.println("add vtext  ------- 1  "+payPeriod);
                  txt = "";
                  totalPremium = "0";
                 }
                 // Type 'I' uses M.setlen widths 4 and 3 for the two premiums and other types use
                 // 9 and 6; each line opens with one such slot for a marker row, zero-filled when
                 // the line does not start with a marker.
                 if(rpremforUnw.get("policyType").charAt(0)=='I')
                 {
                         
                    if(M.cmps(M.stou("\u00aa\u00c7"),str[0]) == 0)
                    {
                        txt = txt.trim()+M.setlen(str[1],4)+M.setlen(str[2],3);
                        add = false;
                        System.out.println("1 ----- txt "+txt);
                    }
                    else
                    {
                        txt = txt.trim()+M.setlen("0",7);
                    }
                 
                 }
                 else
                 //policyType other than 'I'
                 {
                    if(M.cmps(M.stou("\u00aa\u00c7"),str[0]) == 0)
                    {
                        txt = txt.trim()+M.setlen(str[1],9)+M.setlen(str[2],6);
                        add = false;
                    }
                    else
                    {
                        txt = txt.trim()+M.setlen("0",15);
                    }
                 }
               }
                 if(add)
                 {
                    cnt++;
                    //append rider to txt, flush to vtext when the line is full
                    if(rpremforUnw.get("policyType").charAt(0)=='I')
                    {
                       txt = txt.trim()+TextUtility.fillString(str[0],3,false)
                                         + M.setlen(str[1],4)+M.setlen(str[2],3);
                       // Type 'I' closes a line after every third counted rider; the closing
                       // line's premium adds the current row directly because clearing sum skips
                       // the summing step below.
                       if(cnt %3 == 0)
                       {
                          String prem = M.addnum(totalPremium,str[1]);
                          prem = M.addnum(prem,str[2]);
                          vtext.addElement(new String[]{seqNo,txt,prem ,payPeriod});
                          payPeriod = str[3];
                          System.out.println("add vtext  ------- 2   "+payPeriod);
                          // seqNo rises only here and in the six-rider case, so lines closed at a
                          // marker row or by a pay-period change share their seqNo with the line
                          // after them.
                          seqNo = M.inc(seqNo);
                          txt = "";
                          totalPremium = "0";
                          sum = false;
                       }

                    }
                    else
                    {
                       //pay period changed: flush current line
                       if(M.cmps(payPeriod,str[3]) !=0)
                       {
                         // This flush keeps seqNo, and the new line restarts with a zero-filled
                         // marker slot so the rider appended next still follows that slot.
                         vtext.addElement(new String[]{seqNo,txt,totalPremium,payPeriod});
                         txt = "".trim()+M.setlen("0",15);
                         totalPremium = "0";
                       }
                       txt = txt.trim()+ TextUtility.fillString(str[0],3,false)
                                                        + M.setlen(str[1],9)+M.setlen(str[2],6);
                       // Other policy types close a line after every sixth counted rider,
                       // otherwise as in the 'I' case.
                       if(cnt%6 == 0)
                       {
                          String prem = M.addnum(totalPremium,str[1]);
                          prem = M.addnum(prem,str[2]);
                          vtext.addElement(new String[]{seqNo,txt,prem ,payPeriod});
                          payPeriod = str[3];
                          System.out.println("add vtext  ------- 2   "+str[3]);
                          seqNo = M.inc(seqNo);
                          txt = "";
                          totalPremium = "0";
                          sum = false;
                       }

                    }
                  } 
                 if(sum)
                 {
                    totalPremium = M.addnum(totalPremium,str[1]);
                    totalPremium = M.addnum(totalPremium,str[2]);
                 }
                
                payPeriod =str[3];
                 System.out.println(i+"  txt = "+txt+"   totalPremium = "+totalPremium+"  "+payPeriod);
             }
            // sum is true here only when the last row did not close a full line, so the trailing
            // partial line is stored. With main's input (type 'O', two marker rows with periods
            // 255309 and 255310), each marker row becomes its own line, and both lines have seqNo
            // 1.
            if(sum)
            {
              vtext.addElement(new String[]{seqNo,txt,totalPremium,payPeriod});
              System.out.println("add vtext  ------- 3");
              System.out.println("payPeriod = "+payPeriod);
            }
      
            
          for(int j=0;j<vtext.size();j++)
          {
            String str[] = (String[])vtext.elementAt(j);
            System.out.println("seqNo = "+str[0]+"   riderText = "+str[1]+"  "+str[2]+"  "+str[3]);         
         }
        Mrecord clist = CFile.opens("premforunw@receipt");

        for(int i=0; i<vtext.size();i++)
        {
             String str[] = (String[])vtext.elementAt(i);
             // set(' ') runs before each line so every insert starts from a blank-filled record
             // rather than the previous line's values.
             clist.set(' ');
             clist.set("premType",rpremforUnw.get("premType"));
             clist.set("policyType",rpremforUnw.get("policyType"));
             clist.set("policyNo",rpremforUnw.get("policyNo"));
             
             // For type 'O' only the first four characters of the pay period are stored, so 255309
             // becomes 2553; other types store it whole.
             if(rpremforUnw.get("policyType").charAt(0)=='O')
                clist.set("payPeriod",str[3].substring(0,4));
             else
                clist.set("payPeriod",str[3]);
             
             clist.set("seqNo",str[0]);
             clist.set("riderText",str[1]);
             clist.set("totalPremium",M.setlen(str[2],9));
             clist.set("effectiveDate",rpremforUnw.get("effectiveDate"));
             clist.set("sum",rpremforUnw.get("sum"));
             clist.set("mode",rpremforUnw.get("mode"));
             clist.set("originalStatus",rpremforUnw.get("originalStatus"));
             clist.set("rpNo",rpremforUnw.get("rpNo"));
             clist.set("currentStatus",rpremforUnw.get("currentStatus"));
             clist.set("endorsedNo",rpremforUnw.get("endorsedNo"));
             clist.set("bookNo",rpremforUnw.get("bookNo"));
             clist.insert();
        }
        return true;
    }    
    
    /**
     * Runs insertRecord on a fixed sample of two marker rows and a type 'O' header record, which
     * writes two records with seqNo 1 and payPeriod 2553.
     */
    public static void main(String[] args) 
    {
      RteInsertPremForUNW rte = new RteInsertPremForUNW();
        Vector vs = new Vector();
        String str[] = new String[4];
        str[0] = M.stou("\u00aa\u00c7");
        str[1] = "180";
        str[2] = "0";
        str[3] = "255309";
        vs.addElement(str);
        String str1[] = new String[4];
        str1[0] = M.stou("\u00aa\u00c7");
        str1[1] = "20";
        str1[2] = "0";
        str1[3] = "255310";
        vs.addElement(str1);
        
        Vector v = new Vector();
        v.addElement(vs);
        
       Record worg =  new Rpremforunw();
       Record rec = worg.copy();
       rec.set(' ');
       rec.set("premType","U2");
       rec.set("policyType","O");
       rec.set("policyNo","99999999");
       rec.set("payPeriod","");
       rec.set("seqNo","");
       rec.set("riderText","");
       rec.set("totalPremium","0");
       rec.set("effectiveDate","25520317");
       rec.set("sum","000000000");
       rec.set("mode","0");
       rec.set("originalStatus","I");
       rec.set("rpNo","132520007649");
       rec.set("currentStatus","N");
       rec.set("endorsedNo","");
       rec.set("bookNo","");
         
       v.addElement(rec.getBytes());
      try
      {
        boolean bo = rte.insertRecord(v);
        System.out.println("boolean = "+bo);
      }
      catch(Exception e)
      {
        System.out.println("error : "+e.getMessage());
      }
    } 
}
