/*
 * Builds a per-policy report of new business from one daily underwriting file, whose name suffix
 * is the program argument. Policies of type R or M, non-agent branches and branch 805 are skipped.
 * Each remaining policy becomes one temporary record keyed by policyNo, starting from plan, mode
 * and age in the daily record. It is then filled from the first of three policy masters that holds
 * the policy, and from rider, person, address and new-business application files. The constructor
 * runs readDaily, which fills the shared temp field and then hands it to writeTextFile for the
 * colon-separated output.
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
import utility.underwrite.UNW;

public class Read63
{
  public static void main(java.lang.String[] args)
  {
    // The single argument is both the daily file suffix read by readDaily and the suffix of the
    // output file name.
    new Read63(args[0]);
  }


  FileOutputStream fout = null;
  FileOutputStream fout2 = null;
  String st="";
  String ft="";
  String yyyymm="";

  String policyNo="";
  Mrecord mst,adr,nb,payer,benific;
  Mrecord daily,post;

  /**
   * All work happens during construction, so creating an instance reads the input and writes
   * daily<arg>.txt.
   */
  Read63(String yyyymm)
  {
    this.yyyymm = yyyymm;
    readDaily(yyyymm);
  }

  /**
   * Created in readDaily and read back in writeTextFile, so writeTextFile needs readDaily to have
   * filled it first.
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
      Mrecord
      rider = Masic.opens("rider@mstpolicy");
      Mrecord
      name = Masic.opens("name@mstperson");
      Mrecord
      person = Masic.opens("person@mstperson");
      nb = Masic.opens("nbapplication@cbranch");
      nb.start(3);
      payer = Masic.opens("nbpayer@cbranch");
      benific = Masic.opens("nbbeneficiary@cbranch");
      post = Masic.opens("postunderwrt@cunderwrite");
      post.start(2);

      // Starts at 1 and is raised once per policy found in a master, so the first match prints
      // "count ------------ 2".
      int xx=1;
      // Searched in this order; the break after the first hit means an earlier master wins if a
      // policy number appears in more than one.
      Mrecord[] mst = { ordmast, indmast, whlmast };
      // Widths pair with field names by position, for example policyNo 8, sum 9 and beneficiary
      // 50.
      temp = new TempFile(new String[]{"policyNo","branch","effectiveDate","policyStatus1"
              ,"policyStatus2","planCode","sum","lifePremium","riderPremium","mode","age","sex","occupation","payer","province","beneficiary"}
          ,new int[]   { 8,3,8,1,1,4,9,9,9,1,2,1,50,50,20,50 });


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

        // initRecord('0') fills the new record, so a field never set below, such as riderPremium
        // for a policy with no riders, keeps that fill.
        temp.newRecord();
        temp.initRecord('0');
        temp.set("policyNo",daily.get("policyNo"));
        temp.set("branch",daily.get("branch"));
        temp.set("planCode",daily.get("planCode"));
        temp.set("mode",daily.get("mode"));
        temp.set("age",daily.get("age"));
        this.policyNo = daily.get("policyNo");

        // look the policy up in the ordinary, industrial and whole-life masters in turn
        for (int x = 0;x < 3;x++)
        {

          // A policy missing from all three masters is still added at the end of the loop,
          // carrying only the daily fields.
          if (!mst[x].equal(this.policyNo))
          continue;



          temp.set("effectiveDate",mst[x].get("effectiveDate"));
          temp.set("policyStatus1",mst[x].get("policyStatus1"));
          temp.set("policyStatus2",mst[x].get("policyStatus2"));
          temp.set("sum",mst[x].get("sum"));
          temp.set("lifePremium",mst[x].get("lifePremium"));
          temp.set("occupation",UNW.occDesc(mst[x].get("occupationCode")));

          String nameID = mst[x].get("nameID");
          String adrID = "";
          String s = "0";
          // Rider rows are read while their policyNo equals this policy, and premiums are summed
          // into s. For example, riders of 100 and 250 leave riderPremium at 350.
          for (boolean neof = rider.equalGreat(this.policyNo);neof && rider.get("policyNo").compareTo(this.policyNo) == 0;neof = rider.next())
          {
            s = M.addnum(s,rider.get("riderPremium"));
            temp.set("riderPremium",s);
          }

          // Sex is set only when both the name lookup and the person lookup it leads to succeed.
          if (name.equal(nameID) && person.equal(name.get("personID")))
            temp.set("sex",person.get("sex"));
          AdrFile adr = new AdrFile();
          if (address.equal(mst[x].get("contactAddressID")))
          {
            temp.set("province",adr.provinceName(address.get("tumbon")));
          }
          String pp = "";
          if (nb.equal(this.policyNo))
          {
            String tempPolicy = nb.get("tempPolicyNo");
            // Only the first payer record after the temporary policy number is read, and it is
            // used only when its temporary policy number matches this application.
            if (payer.great(tempPolicy) && payer.get("tempPolicyNo").compareTo(tempPolicy) == 0)
            {
              String payerRelationship = RelationshipCode.getRelationshipName(payer.get("relationshipCode"));
              temp.set("payer",payerRelationship);
            }

            // Every beneficiary row with the same temporary policy number adds its relationship
            // name plus a comma, giving text such as "A,B," in a 50-wide field.
            for (boolean eq = benific.great(tempPolicy);eq && benific.get("tempPolicyNo").compareTo(tempPolicy) == 0;eq = benific.next())
            {

              String c = benific.get("relationshipCode");
              String s2 = RelationshipCode.getRelationshipName(c);
              pp = pp+s2+",";

            }
            temp.set("beneficiary",pp);

          }
          xx++;


          System.out.println("count ------------ "+xx);

          break;



        }
        // Added whether or not a master matched, so the output has one row per daily policy that
        // passed the filters.
        temp.add();

      }
      System.out.println("-----------------------------------------------------------------");
      // Reached only if nothing above threw; an exception prints its message and no file is
      // written.
      writeTextFile(temp);
    }
    catch (Exception e)
    {
      System.out.println("ERROR : "+e.getMessage());
    }
  }


  /**
   * Writes a header ended by CR LF, then one colon-separated row per temp record in temp's own
   * order. Each row formats effectiveDate with DateInfo.formatDate(1, …) and the amounts with
   * M.edits.
   */
  public void writeTextFile(TempFile temp)
  {
    try
    {
      System.out.println("=-=-=-=-=-= writeTextFile =-=-=-=-=-=-=-=-=");
      fout = new FileOutputStream("daily"+yyyymm+".txt");
      String h = "policyNo:branch:effectiveDate:policyStatus1:policyStatus2:planCode:sum:lifePremium:riderPremium:mode:age:sex:occupation:payer:province:beneficiary";
      fout.write(M.utos(h));
      fout.write(13);
      fout.write(10);


      System.out.println("size : "+temp.fileSize());

      for (boolean eof = temp.first();eof;eof = temp.next())
      {
        fout.write(M.utos(temp.get("policyNo")+":"+temp.get("branch")+":"+DateInfo.formatDate(1,temp.get("effectiveDate"))+":"
            +temp.get("policyStatus1")+":"+temp.get("policyStatus2")+":"+temp.get("planCode")+":"+M.edits(temp.get("sum"))+":"+M.edits(temp.get("lifePremium"))+":"+M.edits(temp.get("riderPremium"))+":"
            +temp.get("mode")+":"+temp.get("age")+":"+temp.get("sex")+":"+temp.get("occupation")+":"+temp.get("payer")+":"+temp.get("province")+":"+temp.get("beneficiary")+"\n"));
      }
    }
    catch (Exception e)
    {
      System.out.println("ERROR : "+e.getMessage());
    }
  }
}
