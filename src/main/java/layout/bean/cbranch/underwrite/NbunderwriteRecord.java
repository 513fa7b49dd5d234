/*
 * Maps an NbunderwriteBean to a Record under layout nbunderwrite@cbranch and back. The reverse
 * direction casts BeanRecord.toBean's result to NbunderwriteBean.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbunderwriteBean and a Record of nbunderwrite@cbranch.
public class NbunderwriteRecord {
	public static Record getRecord(NbunderwriteBean bean) {
		return BeanRecord.toRecord(bean, "nbunderwrite@cbranch");
	}

	public static NbunderwriteBean getNbunderwriteBean(Record record) {
		return (NbunderwriteBean) BeanRecord.toBean(record, NbunderwriteBean.class);
	}
}
