/*
 * Builds a per-UCC follow-up report for one section and one month, writes it to a text file and
 * returns the same rows. It walks the section's employees in key order, then each employee's
 * ucctran entries, and looks up each entry in the monthly job file named by its inYYMM. Only jobs
 * whose sendDate falls in the requested month are tallied into the keyed TempFile tmp, one record
 * per ucc code. setDate adds to the day-bucket counters of whichever tmp record is current, so it
 * must run after tmp is positioned on or initialised for that ucc. The report is finally read back
 * from tmp in key order.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.UnderwrtSection;

public class RteSearchFollowUCC2 extends Mrte
{
        /**
         * Shared between result and setDate; setDate writes into whatever record this currently
         * holds.
         */
        TempFile tmp;
        /**
         * Accepts only a String array of two entries, read by result as month then section.
         */
        public boolean paramOK(Object param)
        {
                return CheckParam.checkStringArray(param, 2);

        }

        public Object result(Object param)
                throws Exception
        {
              System.out.println("CALL RteSearchFollowUCC");
                String arr[] = (String[]) param;
                // Month is expected as yyyymm: the first six characters of sendDate are compared
                // with it, and the header splits it at index 4 into year and month number.
                String month = arr[0];
                String section = arr[1];

                // Output name is built from section and month, so section "12" and month "200504"
                // give "ucc12_200504.txt".
                FileOutputStream fout = new FileOutputStream("ucc"+section+"_"+month+".txt");

                        // One String[] per UCC, in fieldName order.
                        Vector apps= new Vector();
                Mrecord employee = CFile.opens("employee@cunderwrite");
                Mrecord preunderwriting = CFile.opens("preunderwrt@cunderwrite");

                 Mrecord uccTran = CFile.opens("ucctran@cunderwrite");
                // Selects key 1 of the employee file, noted as the section key, so the great/next
                // walk below visits employees grouped by section.
                employee.start(1);//section

              String fieldName[] =
          {
          "uccCode","uccName","position","countApp","fyi","res","call","res1","res2","res3","res4","call1","call2","call3","call4"};
                // Widths match fieldName position by position, e.g. uccCode gets 7 characters and
                // each counter gets 3.
                int fieldLen[] =
          {
          7,60,2,3,3,3,3,3,3,3,3,3,3,3,3};

          tmp = new TempFile(fieldName, fieldLen);
          tmp.setNoOfKey(1);
          // Single key on uccCode, so tmp.equal(ucc) finds the one accumulating record for that
          // ucc code.
          tmp.setKey(0, new String[]{"uccCode"});

                // great positions at the first key not below section, and the loop ends as soon as
                // the section changes, which relies on the key order.
                for (boolean available = employee.great(section);
                     available && employee.get("section").equals(section);
                     available = employee.next())
                {

                        // Same pattern on ucctran: start at this employee's number and stop once
                        // underwriter no longer matches.
                        for (boolean uccAvailable = uccTran.great(employee.get("employeeNo"));
                             uccAvailable && employee.get("employeeNo").equals(uccTran.get(
                                "underwriter"));
                             uccAvailable = uccTran.next())
                        {
                                // A job file is opened for each transaction, chosen by the
                                // transaction's inYYMM.
                                Mrecord tran =
                                        CFile.opens("job" + uccTran.get("inYYMM") + "@cunderwrite");
                                // The job key is applicationNo followed by seqNo; jobs sent in
                                // other months are skipped entirely, so they add to no counter.
                                if (tran.equal(uccTran.get("applicationNo") + uccTran.get("seqNo")) &&
                                    M.cmps(tran.get("sendDate").substring(0, 6), month) == 0)
                                {
                                        // On a hit this also leaves tmp on the existing record,
                                        // which the later set calls and update modify.
                                        boolean exists = tmp.equal(uccTran.get("ucc"));
                                        if(!exists)
                                        {
                                                tmp.newRecord();
                                                // Filling with '0' makes every counter start as zero
                                                // digits before the first increment.
                                                tmp.initRecord('0');
                                                tmp.set("uccCode", uccTran.get("ucc"));
                                                 String ucc[] = getName(uccTran.get("ucc"));
                                                 tmp.set("uccName", ucc[0]);
                                                 tmp.set("position", ucc[1]);
                                        }
                                        System.out.print(employee.get("employeeNo") + ":ucc=" +
                                                         uccTran.get("ucc") + ":" + uccTran.get(
                                                "applicationNo") + ":" + uccTran.get("seqNo") + ":" +
                                                         tran.get("processNo") + ":");
                                        // countApp counts every matching job, including process
                                        // numbers outside the three checked below.
                                        tmp.set("countApp", M.inc(tmp.get("countApp")));
                                        if(tran.get("processNo").equals(ProcessID.UCC_INFORM))//ติดตาม
                                        {
                                               tmp.set("fyi",M.inc(tmp.get("fyi")));
                                         }
                                         else if(tran.get("processNo").equals(ProcessID.UCC_EXECUTE))
                                         {
                                                tmp.set("res",M.inc(tmp.get("res")));
                                                // Only execute and contact jobs reach setDate, which
                                                // adds one to a day bucket after the type counter.
                                                setDate(tran.copy());
                                         }
                                        else if(tran.get("processNo").equals(ProcessID.UCC_CONTACT))//ตก LETTER
                                         {
                                                  tmp.set("call",M.inc(tmp.get("call")));
                                                  setDate(tran.copy());
                                         }
                                         System.out.println();
                                        // New ucc records are inserted once; later jobs for the
                                        // same ucc rewrite the record found by equal.
                                        if(!exists)
                                                tmp.add();
                                         else
                                                 tmp.update();
                                }
                        }
                }

              String h1="";
              String h2="";

              h1 = M.stou("\u00ca\u00b6\u00d4\u00b5\u00d4\u00a1\u00d2\u00c3\u00b5\u00d4\u00b4\u00b5\u00d2\u00c1\u00e0\u00a4\u00ca\u00a8\u00d2\u00a1\u00ca\u00e8\u00c7\u00b9 UCC \u00bb\u00c3\u00d0\u00a8\u00d3\u00e0\u00b4\u00d7\u00cd\u00b9 ")+M.getmonth(M.ctoi(month.substring(4)))+"  "+month.substring(0,4);
                h2=M.stou("\u00ca\u00d2\u00c2\u00a7\u00d2\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5\u00c3\u00d2\u00c2\u00ba\u00d8\u00a4\u00a4\u00c5 / \u00ca\u00e8\u00c7\u00b9 ")+UnderwrtSection.getSectionName(section);
                // The third header names the columns; res4 and call4 appear as res>3 and call>3
                // because setDate puts every delay above three days there.
                String heads[]={h1,h2,"uccCode:uccName:position:countApp:fYI:Res:Call:res1:res2:res3:res>3:call1:call2:call3:call>3"};

                 // Each header line is converted with M.utos and ended with CR LF.
                 for (int i = 0; i < heads.length; i++)
                 {
                   fout.write(M.utos(heads[i]));
                   fout.write(13);
                   fout.write(10);
                 }

                // Rows come out in uccCode order, the tmp key.
                for (boolean tff = tmp.first();tff; tff = tmp.next() )
               {
                 String line="";
                 String[] aStr = new String[fieldName.length];
                 for(int i=0;i<fieldName.length;i++)
                 {
                   line+=tmp.get(fieldName[i])+":";
                   aStr[i] = tmp.get(fieldName[i]);
                   // The console trace leaves out indexes 1 and 2, the name and position.
                   if(i!=1 && i!=2)
                     System.out.print(tmp.get(fieldName[i])+":");

                 }
                 // Each returned element is a String array in fieldName order, one per ucc.
                 apps.addElement(aStr);
                 fout.write(M.utos(line));
                 fout.write(13);
                 fout.write(10);
                  System.out.println();
            }
            return apps;
        }

        /**
         * Counts working days from sendDate up to, not including, psReceiveDate, skipping
         * holidays. The dates are compared as strings, so both must share a sortable format.
         * Example: sent Monday and received Thursday with no holidays gives 3, so the res3 or
         * call3 counter goes up. A result of 0 changes nothing, and anything above 3 goes into the
         * bucket ending in 4.
         */
        void setDate(Record tran)
        {
          String checkDate = tran.get("sendDate");
                  int days=0;
                  while(M.cmps(checkDate,tran.get("psReceiveDate"))<0)
                  {
                     if(!DateInfo.isHoliday(checkDate))
                                {
                          days++;
                        }
                        checkDate = DateInfo.nextDay(checkDate,1);
                    }
          System.out.print(days);
          String pre="";
          // The prefix is picked from the job's process number, and any other process leaves tmp
          // unchanged.
          if(tran.get("processNo").equals(ProcessID.UCC_EXECUTE))
            pre="res";
          else if(tran.get("processNo").equals(ProcessID.UCC_CONTACT))
            pre="call";
          else
            return;

          if(days<1)
            return;

          if(days>3)
            tmp.set(pre+"4",M.inc(tmp.get(pre+"4")));
          else
            tmp.set(pre+days,M.inc(tmp.get(pre+days)));
        }

        /**
         * Returns firstName and position for the ucc code, or two empty strings when no employee
         * record matches. It uses its own handle, separate from the one in the section walk.
         */
        String[] getName(String ucc)
                throws Exception
        {
                String n[] = new String[2];
                n[0]="";
                n[1]="";
                Mrecord em = CFile.opens("employee@cunderwrite");
                if (em.equal(ucc))
                {
                         n[0] = em.get("firstName");
                         n[1] = em.get("position");
                }

             return n;
        }

        public static void main(String arg[])throws Exception
        {
                RteSearchFollowUCC2 ap = new RteSearchFollowUCC2();
                // Command line order is month, then section.
                ap.result(new String[]{arg[0], arg[1]});
        }
}
