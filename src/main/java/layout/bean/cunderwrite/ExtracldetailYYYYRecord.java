/*
 * getRecord hands ExtracldetailYYYYBean to BeanRecord under "extracldetailYYYY@cunderwrite",
 * passed exactly as written with YYYY included, and the read side casts BeanRecord's result to
 * ExtracldetailYYYYBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ExtracldetailYYYYBean and a Record of extracldetailYYYY@cunderwrite.
public class ExtracldetailYYYYRecord {
	public static Record getRecord(ExtracldetailYYYYBean bean) {
		return BeanRecord.toRecord(bean, "extracldetailYYYY@cunderwrite");
	}

	public static ExtracldetailYYYYBean getExtracldetailYYYYBean(Record record) {
		return (ExtracldetailYYYYBean) BeanRecord.toBean(record, ExtracldetailYYYYBean.class);
	}
}
