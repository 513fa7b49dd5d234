/*
 * Saves, finds and marks OIC application records in the oic2553 file, with the action chosen by a
 * letter in the first argument. "S" saves and queues printing, "F" looks up by policy number or by
 * name prefixes, and "C" writes a '9' fill into policyDate. The file is reopened on each call and
 * shared with the private helpers through the file field.
 */
package rte.bl.underwrite.oic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.urte.GetNextPolicyNo;

import utility.cfile.CFile;

public class RteInfoOIC53 extends Mrte
{
  Mrecord file ;

  public boolean paramOK(Object argv)
  {
    return true ;
  }

  public Object result(Object argv) throws Exception
  {
    Object[] obj = (Object[])argv ;
    String action = obj[0].toString() ;
    file          = CFile.opens("cunderwrite","oic2553") ;

    if(action.compareTo("S") == 0)
      return saveApplication((String[])obj[1]) ;
    else if(action.compareTo("F") == 0)
    {
      int type      = ((Integer)obj[1]).intValue() ;
      String[] obj2 = (String[])obj[2] ;
      if(type == 0)
        return getInfo(obj2[0]) ;
      else
      {
        // Key 1 is scanned from the first-name prefix, keeping rows whose last name also starts
        // with the second prefix. Key 0 is restored afterwards for the policy-number lookups.
        Vector ret  = new Vector() ;
        file.start(1) ;
        boolean more= file.equalGreat(obj2[0]) ;
        while(more && file.get("firstName").startsWith(obj2[0]))
        {
          if(file.get("lastName").startsWith(obj2[1]))
            ret.add(CFile.toString(file.copy())) ;
          more      = file.next() ;
        }
        file.start(0) ;
        return ret ;
      }
    }
    else if(action.compareTo("C") == 0)
    {
      String name   = obj[1].toString() ;
      // Returns null when the record is missing or the action is unknown. exit is called when
      // M.itis already finds policyDate '9'-filled.
      if(file.equal(name))
      {
        if(M.itis(file.get("policyDate"),'9'))
          exit(M.stou("\u00a1\u00b8. \u00b9\u00d5\u00e9\u00b6\u00d9\u00a1\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00e4\u00bb\u00e1\u00c5\u00e9\u00c7")) ;
        file.set("policyDate",M.clears('9',8)) ;
        file.update() ;
        return getInfo(name);
      }
    }
    return null ;
  }

  private String[] getInfo(String policyNo) throws Exception
  {
    if(!file.equal(policyNo))
      exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00e0\u00c5\u00a2 \u00a1\u00b8. \u00e3\u00b9\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5")) ;
    return CFile.toString(file) ;
  }

  private String saveApplication(String[] dataStr) throws Exception
  {
    String policyNo = dataStr[0] ;
    // A blank policy number takes a fresh number from GetNextPolicyNo and inserts a new record.
    // The number is set after the data, so it overrides the first field. An existing number
    // updates its record, and both paths queue printing.
    if(policyNo.trim().length() == 0)
    {
      policyNo      = new GetNextPolicyNo().getNextPolicyNo("P99","P") ;
      file.set(dataStr) ;
      file.set("policyNo",policyNo) ;
      file.insert() ;
      insertPrintQueue(policyNo) ;
    }
    else if(file.equal(policyNo))
    {
      file.set(dataStr) ;
      file.update() ;
      insertPrintQueue(policyNo) ;
    }
    else
      exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00e0\u00c5\u00a2 \u00a1\u00b8. \u00e3\u00b9\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5")) ;
    return policyNo ;
  }

  private void insertPrintQueue(String policyNo) throws Exception
  {
    Mrecord laser = CFile.opens("cunderwrite","laser_printqueue") ;
    laser.set("yymm","8888") ;
    laser.set("applicationNo",policyNo) ;
    laser.set("branch","OIC") ;
    laser.set("policyType","P") ;
    laser.set("rpNo",policyNo) ;
    laser.set("policyNo",policyNo) ;
    laser.set("waterMark","1") ;
    laser.set("plainPaper","1") ;
    laser.set("ownerCard","1") ;
    laser.insert() ;
  }

}
