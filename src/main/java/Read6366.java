/*
 * Counts the daily underwriting policies for one file suffix by plan code. Records of type R are
 * skipped, as are records whose idNo starts with three digits, "TL", "COMP" or "THA", or is
 * shorter than four characters once trimmed. Each counted record raises a per-plan counter held in
 * a temporary file keyed by planCode, and pp tallies all counted records. writeTextFile then
 * writes one planCode:count:pp row per plan.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.TextUtility;

public class Read6366
{
  public static void main(java.lang.String[] args)
  {
    new Read6366(args[0]);
  }


  FileOutputStream fout = null;
  FileOutputStream fout2 = null;
  String st="";
  String ft="";
  String yyyymm="";

  String policyNo="";
  Mrecord mst,adr,nb,payer;
  Mrecord daily,post;

  Read6366(String yyyymm)
  {
    this.yyyymm = yyyymm;
    readDaily(yyyymm);
  }

  TempFile temp;

  public void readDaily(String DD)
  {
    try
    {
      Mrecord
      ordmast = Masic.opens("ordmast@mstpolicy");
      Mrecord
      indmast = Masic.opens("indmast@mstpolicy");
      Mrecord
      whlmast = Masic.opens("whlmast@mstpolicy");
      Mrecord
      address = Masic.opens("address@mstperson");
      nb = Masic.opens("nbapplication@cbranch");
      nb.start(3);
      payer = Masic.opens("nbpayer@cbranch");
      post = Masic.opens("postunderwrt@cunderwrite");
      post.start(2);

      // pp is the total of counted records and is passed to writeTextFile as the third column of
      // every row.
      int xx=1;int pp=0;
      int k = 1;
      // The count field is three characters wide and a new plan starts at "001".
      temp = new TempFile(new String[]{"planCode","sum"}
          ,new int[]   { 4,3 });


      temp.setNoOfKey(1);
      temp.setKey(0,new String[]   { "planCode" });
      daily = Masic.opens("daily"+DD+"@cunderwrite");
      System.out.println("=========="+DD+"==========");
      for (boolean eof = daily.first();eof;eof = daily.next())
      {

        if (daily.get("policyType").charAt(0) == 'R')
        {
          continue;
        }

        this.policyNo = daily.get("policyNo");
        // only idNo values that do not start with digits are counted
        if (M.numeric(daily.get("idNo").substring(0,3)))
        {
          continue;
        }
        if (daily.get("idNo").substring(0,2).equals("TL"))
        {
          continue;
        }
        if (daily.get("idNo").substring(0,4).equals("COMP"))
        {
          continue;
        }
        if (daily.get("idNo").substring(0,3).equals("THA"))
        {
          continue;
        }
        // Checked after the prefix tests, so a short idNo that also starts with one of those
        // prefixes is already gone.
        if (daily.get("idNo").trim().length() < 4)
        {
          continue;
        }


        System.out.println("idNo : : :  "+daily.get("idNo") +" "+daily.get("planCode")+" "+pp);

        // Brings planCode to the four-character key width so that the lookup matches the stored
        // key.
        String x = TextUtility.fillString(daily.get("planCode"),4,true);
        boolean found = temp.equal(x);

        // A new plan gets a fresh record with count "001"; a plan already present has its stored
        // count raised with M.inc.
        if (!found)
        {
          temp.newRecord();
          temp.initRecord('0');
          temp.set("planCode",x);
          temp.set("sum","001");
        }
        else
        {
          temp.set("sum",M.inc(temp.get("sum")));
        }
        // add inserts the new record, while update rewrites the one positioned by temp.equal
        // above.
        if (!found)
          temp.add();
        else
          temp.update();
        pp++;

        k++;

      }
      System.out.println("-----------------------------------------------------------------");
      writeTextFile(temp,pp);
    }
    catch (Exception e)
    {
      System.out.println("ERROR : "+e.getMessage());
    }
  }


  public void writeTextFile(TempFile temp,int pp)
  {
    try
    {
      System.out.println("=-=-=-=-=-= writeTextFile =-=-=-=-=-=-=-=-=");
      fout = new FileOutputStream("daily"+yyyymm+".txt");
      String h = "planCode:sum:total";
      fout.write(M.utos(h));
      fout.write(13);
      fout.write(10);


      System.out.println("size : "+temp.fileSize());
      // t sums the per-plan counts and is printed as TOTAL. For plans counted 3 and 2, t is 5,
      // which equals the pp of 5 written on both rows.
      String t = "0";
      for (boolean eof = temp.first();eof;eof = temp.next())
      {

        System.out.println("planCode "+temp.get("planCode")+" "+temp.get("sum")+" "+pp);
        t=M.addnum(t,temp.get("sum"));
        fout.write(M.utos(temp.get("planCode")+":"+temp.get("sum")+":"+pp+"\n"));

      }

      System.out.println("TOTAL : "+t);
    }
    catch (Exception e)
    {
      System.out.println("ERROR : "+e.getMessage());
    }
  }
}
