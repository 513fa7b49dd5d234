/*
 * Builds a table of policyholders grouped by how many policies each holds, split by sex and by an
 * age threshold, with a grand-total row. startCreateFile scans ordmast and indmast over fixed
 * policy-number ranges and resolves each nameID through name and person. getRate counts that
 * holder's records through the separate cursors ordmast1 and indmast1, so the main scans keep
 * their position, and records the nameID in tNameID. tNameID is checked before each policy, so a
 * holder already counted is skipped. A final pass fills the per-row totals and appends a "G.Tol"
 * row. makeReport then exports the table and records status 2 if it is empty, 1 otherwise.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteOwnPolicySex implements UnwRpt
{
    Mrecord ordmast;
    Mrecord ordmast1;
    Mrecord indmast1;
    Mrecord indmast;
    Mrecord name;
    Mrecord person;
    TempMasicFile temp;
    TempMasicFile tNameID;
    public void makeReport(String[] args) throws Exception
    {  
        String appserv=args[0];
        String filename=args[1];
        ordmast=CFile.opens("ordmast@mstpolicy");
        ordmast1=CFile.opens("ordmast@mstpolicy");
        indmast=CFile.opens("indmast@mstpolicy");
        indmast1=CFile.opens("indmast@mstpolicy");
        name=CFile.opens("name@mstperson");
        person=CFile.opens("person@mstperson");
        
        setTemp();
        startCreateFile();
        if(temp.fileSize()==0)
        {
            RteRpt.insertReportStatus(appserv,filename,2);
            return;
        }
        RteRpt.recToTemp(temp,filename);
        RteRpt.insertReportStatus(appserv,filename,1);
    }
    /**
     * Builds both temp files: the report table keyed by "no" (the policy count as text) and
     * tNameID, which holds one nameID column used only to mark holders already counted.
     */
    private void setTemp() throws Exception
    {
        String[] fieldName={"no","m<50","f<50","tol<50","m>50","f>50","tol>50","sM","sF","G.Tol"};
        int[] lenField={8,9,9,9,9,9,9,9,9,9};
        String[] key=new String[]{"no"};
        temp=new TempMasicFile("rptcunw",fieldName,lenField);
        temp.keyField(false,false,key);
        temp.buildTemp();
        // Rows "1" to "10" are pre-created. A holder with more than 10 policies gets a row for
        // that count created when it is first needed.
        for(int i=1;i<11;i++)
        {
            temp.set("no",i+"");
            temp.set("m<50","0");
            temp.set("f<50","0");
            temp.set("tol<50","0");
            
            temp.set("m>50","0");
            temp.set("f>50","0");
            temp.set("tol>50","0");
            
            temp.set("sM","0");
            temp.set("sF","0");
            
            temp.set("G.Tol","0");
            temp.insert();
        }
        String[] fieldName1={"nameID"};
        int[] lenField1={13};
        String[] key1=new String[]{"nameID"};
        tNameID=new TempMasicFile("rptcunw",fieldName1,lenField1);
        tNameID.keyField(false,false,key1);
        tNameID.buildTemp();
    }
    /**
     * Makes sure a row keyed by rate exists, inserting a row of zeros when temp.equal cannot find
     * it.
     */
    private void findRow(String rate) throws Exception
    {
        if(!temp.equal(rate))
        {
            temp.set("no",rate);
            temp.set("m<50","0");
            temp.set("f<50","0");
            temp.set("tol<50","0");
            temp.set("m>50","0");
            temp.set("f>50","0");
            temp.set("tol>50","0");
            temp.set("sM","0");
            temp.set("sF","0");
            temp.set("G.Tol","0");
            temp.insert();
        }
    }
    private void startCreateFile() throws Exception
    {
        String fill="";
        String rate="";
        // The helper cursors are started once here, before getRate repositions them for each
        // holder.
        ordmast1.start(1);
        indmast1.start(1);
        boolean st=ordmast.equalGreat("90000000");
        while(st)
        {
            if(M.cmps(ordmast.get("policyNo"),"92000000")== -1)
            {
                // Skips holders already in tNameID. A holder is added there only inside getRate,
                // so one whose name or person lookup fails is tried again at that holder's next
                // policy.
                if(!tNameID.equal(ordmast.get("nameID")))
                {
                    if(name.equal(ordmast.get("nameID")))
                    {
                        if(person.equal(name.get("personID")))
                        {
                            fill=getFill(Insure.getAge(person.get("birthDate"),DateInfo.sysDate()),person.get("sex"));
                            // getRate has a side effect: it inserts nameID into tNameID, which is
                            // what makes the check above skip the holder later.
                            rate=getRate(ordmast.get("nameID"));
                            findRow(rate);
                           
                            // Re-reads the row so that the update targets it, whether findRow
                            // found the row or just inserted it.
                            temp.equal(rate);
                            temp.set(fill,M.addnum("1",temp.get(fill)));
                            temp.update();
                        }
                    }
                }
            }
            else 
            {
                break;
            }
            st=ordmast.next();
        }
        // Same steps for the indmast range "92000000" to below "93000000". A holder already met in
        // the ordmast range is skipped here.
        st=indmast.equalGreat("92000000");
        while(st)
        {
            if(M.cmps(indmast.get("policyNo"),"93000000")==-1)
            {
                if(!tNameID.equal(indmast.get("nameID")))
                {
                    if(name.equal(indmast.get("nameID")))
                    {
                        if(person.equal(name.get("personID")))
                        {
                            fill=getFill(Insure.getAge(person.get("birthDate"),DateInfo.sysDate()),person.get("sex"));
                            rate=getRate(indmast.get("nameID"));
                            findRow(rate);
                            
                            temp.equal(rate);
                            temp.set(fill,M.addnum("1",temp.get(fill)));
                            temp.update();
                        }
                    }
                }
            }
            else 
            {
                break;
            }
            st=indmast.next();
        }
        
        String tm50="0";
        String tf50="0";
        String tol50="0";
        String tm51="0";
        String tf51="0";
        String tol51="0";
        String tolM="0";
        String tolF="0";
        String tolT="0";
        // For each row, combines the sex and age cells into tol<50, tol>50, sM and sF, then G.Tol
        // from sM and sF, and adds every column into the nine running sums.
        st=temp.first();
        while(st)
        {
            temp.set("tol<50",M.addnum(temp.get("m<50"),temp.get("f<50")));
            temp.set("tol>50",M.addnum(temp.get("m>50"),temp.get("f>50")));
            temp.set("sM",M.addnum(temp.get("m<50"),temp.get("m>50")));
            temp.set("sF",M.addnum(temp.get("f<50"),temp.get("f>50")));
            temp.update();
            temp.set("G.Tol",M.addnum(temp.get("sM"),temp.get("sF")));
            temp.update();
            tm50=M.addnum(tm50,temp.get("m<50"));
            tf50=M.addnum(tf50,temp.get("f<50"));
            tol50=M.addnum(tol50,temp.get("tol<50"));
            tm51=M.addnum(tm51,temp.get("m>50"));
            tf51=M.addnum(tf51,temp.get("f>50"));
            tol51=M.addnum(tol51,temp.get("tol>50"));
            tolM=M.addnum(tolM,temp.get("sM"));
            tolF=M.addnum(tolF,temp.get("sF"));
            tolT=M.addnum(tolT,temp.get("G.Tol"));
            
            st=temp.next();
        }
        // The summary row uses the key "G.Tol", which differs from every numeric count key.
        temp.set("no","G.Tol");
        temp.set("m<50",tm50);
        temp.set("f<50",tf50);
        temp.set("tol<50",tol50);
        temp.set("m>50",tm51);
        temp.set("f>50",tf51);
        temp.set("tol>50",tol51);
        temp.set("sM",tolM);
        temp.set("sF",tolF);
        temp.set("G.Tol",tolT);
        temp.insert();
       
    }
    /**
     * Counts the records whose nameID equals the argument, walking each helper cursor forward from
     * equalGreat(nameID) until the nameID changes. If neither file yields a match, the count stays
     * "0" and findRow creates a row "0".
     */
    private String getRate(String nameID)
    {
        String rate="0";
        boolean sd=ordmast1.equalGreat(nameID);
        while(sd)
        {
            if(ordmast1.get("nameID").equals(nameID))
            {
                rate=M.addnum(rate,"1");
                sd=ordmast1.next();
            }
            else
            {
                break;
            }
        }
        boolean sv=indmast1.equalGreat(nameID);
        while(sv)
        {
            if(indmast1.get("nameID").equals(nameID))
            {
                rate=M.addnum(rate,"1");
                sv=indmast1.next();
            }
            else
            {
                break;
            }
        }
        tNameID.set("nameID",nameID);
        tNameID.insert();
        return rate;
    }
    /**
     * The age split is checked against "51", not "50". Sex "M" goes to the m columns, and any
     * other value goes to the f columns.
     */
    private String getFill(String age,String sex)
    {
        if(M.cmps(age,"51")==-1)
        {
            if(sex.equals("M"))
            {
                return "m<50";
            }
            else
            {
                return "f<50";
            }
        }
        else
        {
            if(sex.equals("M"))
            {
                return "m>50";
            }
            else
            {
                return "f>50";
            }
        }
    }
    
}
