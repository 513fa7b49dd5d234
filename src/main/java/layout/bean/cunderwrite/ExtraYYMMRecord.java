/*
 * Delegates to BeanRecord with the layout name "extraYYMM@cunderwrite", passed exactly as written
 * with YYMM included, and casts the read result to ExtraYYMMBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ExtraYYMMBean and a Record of extraYYMM@cunderwrite.
public class ExtraYYMMRecord {
	public static Record getRecord(ExtraYYMMBean bean) {
		return BeanRecord.toRecord(bean, "extraYYMM@cunderwrite");
	}

	public static ExtraYYMMBean getExtraYYMMBean(Record record) {
		return (ExtraYYMMBean) BeanRecord.toBean(record, ExtraYYMMBean.class);
	}
}
