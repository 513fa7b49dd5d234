/*
 * Converts between DmtransferbanknewcaseBean and a Record of the dmtransferbanknewcase@cunderwrite
 * layout through BeanRecord; the getter casts what BeanRecord.toBean returns, so a result of any
 * other type throws ClassCastException.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmtransferbanknewcaseBean and a Record of dmtransferbanknewcase@cunderwrite.
public class DmtransferbanknewcaseRecord {
	public static Record getRecord(DmtransferbanknewcaseBean bean) {
		return BeanRecord.toRecord(bean, "dmtransferbanknewcase@cunderwrite");
	}

	public static DmtransferbanknewcaseBean getDmtransferbanknewcaseBean(Record record) {
		return (DmtransferbanknewcaseBean) BeanRecord.toBean(record, DmtransferbanknewcaseBean.class);
	}
}
