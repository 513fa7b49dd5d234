/*
 * getRecord hands the bean to BeanRecord with layout name informother@cunderwrite.
 * getInformotherBean asks BeanRecord for an InformotherBean and casts the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between InformotherBean and a Record of informother@cunderwrite.
public class InformotherRecord {
	public static Record getRecord(InformotherBean bean) {
		return BeanRecord.toRecord(bean, "informother@cunderwrite");
	}

	public static InformotherBean getInformotherBean(Record record) {
		return (InformotherBean) BeanRecord.toBean(record, InformotherBean.class);
	}
}
