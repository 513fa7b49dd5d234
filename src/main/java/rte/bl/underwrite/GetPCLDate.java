/*
 * Returns the pcldate field of the first record in the adc pcldate file, or a fixed literal when
 * there is no first record. Any param is accepted and ignored.
 */
package rte.bl.underwrite;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

/**
*
* @param	none
* @return	pcl date
*
*/
public class GetPCLDate extends Mrte
{  
  public boolean paramOK(Object param)
  {
     return true;
  }
  
  public Object result(Object param) throws Exception
  {
    
    Mrecord m = CFile.opens("adc", "pcldate");
    
    if (m.first()) return m.get("pcldate");
    else return "25550521";
  }

}
