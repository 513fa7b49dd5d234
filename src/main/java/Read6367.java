/*
 * Builds an identity and status list of new-business policies from one daily underwriting file,
 * using the same policy-type and branch filters as the per-policy report. Each kept policy becomes
 * a temporary record keyed by policyNo. It holds idNo, insured name and birth date from the daily
 * record, plus status, province, payer relationship and effective date from the first policy
 * master that holds it. writeTextFile writes every record to daily<arg>.txt and also writes a line
 * to post<arg>.txt for each policy whose postunderwrt record matches.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AdrFile;
import utility.cfile.TempFile;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.UnderwrtJob;

public class Read6367
{
  public static void main(java.lang.String[] args)
  {
    new Read6367(args[0]);
  }


  FileOutputStream fout = null;
  FileOutputStream fout2 = null;
  String st="";
  String ft="";
  String yyyymm="";

  String policyNo="";
  Mrecord mst,adr,nb,payer;
  Mrecord daily,post;

  Read6367(String yyyymm)
  {
    this.yyyymm = yyyymm;
    readDaily(yyyymm);
  }

  /**
   * Filled in readDaily and read in writeTextFile, so readDaily must run first.
   */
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

      int xx=1;
      Mrecord[] mst = { ordmast, indmast, whlmast };
      // Widths pair with names by position, for example idNo 13, name 100 and province 30.
      temp = new TempFile(new String[]{"policyNo","idNo","name","birthDate"
              ,"policyStatus1","policyStatus2"
              ,
              "province","payer","jobNo","effectiveDate"}
          ,new int[]   { 8,13,100,8,1,1,30,30,2,8 });


      temp.setNoOfKey(1);
      temp.setKey(0,new String[]   { "policyNo" });

      daily = Masic.opens("daily"+DD+"@cunderwrite");
      System.out.println("=========="+DD+"==========");


      for (boolean eof = daily.first();eof;eof = daily.next())
      {

        if (daily.get("policyType").charAt(0) == 'R' || daily.get("policyType").charAt(0) == 'M')
        {
          continue;
        }
        if (Branch.isNonAgent(daily.get("branch")))
        {
          continue;
        }
        if (daily.get("branch").compareTo("805") == 0)
        {
          continue;
        }

        temp.newRecord();
        temp.initRecord('0');
        temp.set("policyNo",daily.get("policyNo"));
        temp.set("idNo",daily.get("idNo"));
        temp.set("name",daily.get("insuredName"));
        temp.set("birthDate",daily.get("birthDate"));
        this.policyNo = daily.get("policyNo");

        // look the policy up in the ordinary, industrial and whole-life masters in turn
        for (int x = 0;x < 3;x++)
        {

          // A policy not found in any master is still added, keeping only its daily fields and the
          // '0' fill from initRecord.
          if (!mst[x].equal(this.policyNo))
          continue;


          temp.set("policyStatus1",mst[x].get("policyStatus1"));
          temp.set("policyStatus2",mst[x].get("policyStatus2"));
          AdrFile adr = new AdrFile();
          if (address.equal(mst[x].get("contactAddressID")))
          {
            temp.set("province",adr.provinceName(address.get("tumbon")));
          }
          if (nb.equal(this.policyNo))
          {
            String tempPolicy = nb.get("tempPolicyNo");
            // The payer field is set only when payer.great succeeds. It gets the relationship name
            // when the tempPolicyNo matches, and otherwise a fixed text converted with M.stou.
            if (payer.great(tempPolicy))
            {
              String payerRelationship = "";
              if (payer.get("tempPolicyNo").equals(tempPolicy))
              payerRelationship = RelationshipCode.getRelationshipName(payer.get("relationshipCode"));
              else
              payerRelationship = M.stou("\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
              temp.set("payer",payerRelationship);
            }
          }
          // Set after the address and payer steps, and used only in the post<arg>.txt rows.
          temp.set("effectiveDate",mst[x].get("effectiveDate"));
          xx++;
          System.out.println("count ------------ "+xx);


          break;



        }
        // Added whether or not a master matched, giving one record per filtered daily policy.
        temp.add();

      }


      System.out.println("-----------------------------------------------------------------");
      writeTextFile(temp);

    }
    catch (Exception e)
    {
      System.out.println("ERROR : "+e.getMessage());
    }
  }


  /**
   * Opens both output files at the start, but only daily<arg>.txt gets a header line, ended by CR
   * LF.
   */
  public void writeTextFile(TempFile temp)
  {
    try
    {
      System.out.println("=-=-=-=-=-= writeTextFile =-=-=-=-=-=-=-=-=");
      fout = new FileOutputStream("daily"+yyyymm+".txt");
      fout2 = new FileOutputStream("post"+yyyymm+".txt");
      String h = "policyNo:idNo:insuredName:birthDate:policyStatus1:policyStatus2:province:branchName:payer";
      String h2 = "policyNo:idNo:jobNo:insuredName:birthDate:effectiveDate:policyStatus1:policyStatus2";
      fout.write(M.utos(h));
      fout.write(13);
      fout.write(10);


      System.out.println("size : "+temp.fileSize());

      for (boolean eof = temp.first();eof;eof = temp.next())
      {
        fout.write(M.utos(temp.get("policyNo")+":"+temp.get("idNo")+":"
            +temp.get("name")+":"
            +DateInfo.formatDate(1,temp.get("birthDate"))+":"
            +temp.get("policyStatus1")+":"+temp.get("policyStatus2")+":"
            +temp.get("province")+":"+temp.get("payer")+"\n"));
        // For each temp record, the postunderwrt record reached by great is used only when its
        // policyNo is the same policy. The job name is looked up from that record's jobNo and goes
        // into the second file.
        if (post.great(temp.get("policyNo")))
        {
          if (post.get("policyNo").equals(temp.get("policyNo")))
          {
            String jobName = UnderwrtJob.getJobName(post.get("jobNo"));

            fout2.write(M.utos(temp.get("policyNo")+":"+temp.get("idNo")+":"
                    +jobName+":"+temp.get("name")+":"
                    +DateInfo.formatDate(1,temp.get("birthDate"))+":"
                    +DateInfo.formatDate(1,temp.get("effectiveDate"))+":"
                    +temp.get("policyStatus1")+":"+temp.get("policyStatus2")+"\n"));
          }
        }
      }
    }
    catch (Exception e)
    {
      System.out.println("ERROR : "+e.getMessage());
    }
  }

  /**
   * Opens its own postunderwrt handle rather than using the post field, and is not called from the
   * constructor or readDaily.
   */
  public void writePostUnderwrt(TempFile temp)
  {
    try
    {
      fout = new FileOutputStream("postunderwrt.txt");
      Mrecord post = Masic.opens("postunderwrt@cunderwrite");
      fout.write(M.utos("policyNo:idNo:insuredName:birthDate:policyStatus1:province:branchName"));
      fout.write(13);
      fout.write(10);

      for (boolean eof = temp.first();eof;eof = temp.next())
      {
        if (post.equal(temp.get("policyNo")))
        {
        }
      }
    }
    catch (Exception e)
    {
      System.out.println("ERROR : "+e.getMessage());
    }
  }
}
