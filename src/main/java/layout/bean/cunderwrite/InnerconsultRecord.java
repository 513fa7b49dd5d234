/*
 * Both helpers delegate to BeanRecord. getRecord names the layout innerconsult@cunderwrite, and
 * getInnerconsultBean passes InnerconsultBean.class and casts the returned object to that type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between InnerconsultBean and a Record of innerconsult@cunderwrite.
public class InnerconsultRecord {
	public static Record getRecord(InnerconsultBean bean) {
		return BeanRecord.toRecord(bean, "innerconsult@cunderwrite");
	}

	public static InnerconsultBean getInnerconsultBean(Record record) {
		return (InnerconsultBean) BeanRecord.toBean(record, InnerconsultBean.class);
	}
}
