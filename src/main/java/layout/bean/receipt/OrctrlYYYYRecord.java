/*
 * Converts OrctrlYYYYBean to a Record of the fixed orctrlYYYY layout through BeanRecord, and casts
 * a converted Record back to the bean.
 */
package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OrctrlYYYYBean and a Record of orctrlYYYY@receipt.
public class OrctrlYYYYRecord {
	public static Record getRecord(OrctrlYYYYBean bean) {
		return BeanRecord.toRecord(bean, "orctrlYYYY@receipt");
	}

	public static OrctrlYYYYBean getOrctrlYYYYBean(Record record) {
		return (OrctrlYYYYBean) BeanRecord.toBean(record, OrctrlYYYYBean.class);
	}
}
