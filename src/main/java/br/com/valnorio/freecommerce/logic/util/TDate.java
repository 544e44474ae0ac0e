/*
 * TDate holds one mutable java.util.Date and converts it to and from text in fixed day-first and
 * year-first patterns. The String constructor and the static eDataHora, eData and eHora checks run
 * the same parse methods, each trying its patterns in order. The getters and formata methods each
 * apply one pattern to the held date.
 */
package br.com.valnorio.freecommerce.logic.util;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TDate implements Serializable {

    private Date data = new Date();
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Static, so every instance shares this formatter and the one below, and copy() does not clone
     * them.
     */
    private static SimpleDateFormat formatoDataComTraco = new SimpleDateFormat("dd-MM-yyyy");
    private static SimpleDateFormat formatoDataComBarraInvertida = new SimpleDateFormat("dd\\MM\\yyyy");
    private SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat formatoAMD = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public TDate() { }

    /**
     * A null argument leaves data null; afterwards only getStrData, formataData and toString
     * return null, and the other getters throw NullPointerException.
     */
    public TDate(Date date) {
        if (date!=null) {
            data = date;
        } else
            data = null;
    }

    /**
     * Tries date-time, then date-only, then time-only. If all three fail, the error is swallowed
     * and data keeps the current time it got at field initialisation.
     */
    public TDate(String date) {
        try {
            parse(date);
        } catch (ParseException pe) {
            try {
                parseData(date);
            } catch (ParseException ev) {
                try {
                    parseHora(date);
                } catch (ParseException ev2) {
                }
            }
        }
    }

    /**
     * Builds a throwaway instance only to try the parse; on failure it prints the stack trace and
     * returns false.
     */
    public static boolean eDataHora(String origem) {
        try {
            TDate valida = new TDate();
            valida.parse(origem);
            return true;
        } catch (ParseException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static boolean eData(String origem) {
        try {
            TDate valida = new TDate();
            valida.parseData(origem);
            return true;
        } catch (ParseException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static boolean eHora(String origem) {
        try {
            TDate valida = new TDate();
            valida.parseHora(origem);
            return true;
        } catch (ParseException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    //******************************
    //Faz uma cópia deste TDate
    public TDate copy() {
        // Copies the date and the four instance formatters, so changing the copy does not affect
        // this object; a null data throws here.
        TDate clone = new TDate();
        clone.data = (Date) this.data.clone();
        clone.formato = (SimpleDateFormat) formato.clone();
        clone.formatoData = (SimpleDateFormat) formatoData.clone();
        clone.formatoHora = (SimpleDateFormat) formatoHora.clone();
        clone.formatoAMD = (SimpleDateFormat) formatoAMD.clone();
        return clone;
    }

    //*********************************
    //Testa a igualdade de 2 TDates
    public boolean equals(TDate other) {
        // Overloads rather than overrides Object.equals, so collections and equals(Object) still
        // use identity; a null data on this side throws.
        return data.equals(other.data);
    }

    /**
     * Tries yyyy-MM-dd HH:mm:ss first, then dd/MM/yyyy HH:mm:ss; only the second failure reaches
     * the caller, and data is unchanged when both fail.
     */
    public void parse(String origem) throws ParseException {
        try {
            data = formatoAMD.parse(origem);
        } catch (ParseException pe) {
            data = formato.parse(origem);
        }
    }

    /**
     * Tries slash, dash and then backslash separators; only the backslash pattern's exception
     * propagates.
     */
    public void parseData(String origem) throws ParseException {
        try {
            data = formatoData.parse(origem);
        } catch (ParseException pe1) {
            try {
                data = formatoDataComTraco.parse(origem);
            } catch (ParseException pe2) {
                data = formatoDataComBarraInvertida.parse(origem);
            }
        }
    }

    public void parseHora(String origem) throws ParseException {
        // With no date in the pattern, the parsed value falls on the epoch day, so date getters
        // afterwards show that day.
        data = formatoHora.parse(origem);
    }

    public String getStrDataHora() {
        return formato.format(data);
    }

    public String getStrAMD() {
        return formatoAMD.format(data);
    }

    public String getStrData() {
        if (data!=null) {
            return formatoData.format(data);
        } else
            return null;
    }

    public String getStrDataComTraco() {
        return formatoDataComTraco.format(data);
    }

    public String getStrDataComBarraInvetida() {
        return formatoDataComBarraInvertida.format(data);
    }

    public String getStrHora() {
        return formatoHora.format(data);
    }

    public String formata() {
        return formato.format(data);
    }

    public String formataData() {
        if (data!=null) {
            return formatoData.format(data);
        } else
            return null;
    }

    public String formataDataComTraco() {
        return formatoDataComTraco.format(data);
    }

    public String formataDataComBarraInvertida() {
        return formatoDataComBarraInvertida.format(data);
    }

    public String formataHora() {
        return formatoHora.format(data);
    }

    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        return calendar;
    }

    public Date getDate() {
        return data;
    }

    public java.sql.Date getSqlDate() {
        return new java.sql.Date(data.getTime());
    }

    /**
     * Ignores data and returns the current system time.
     */
    public Date getDataSistema() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    /**
     * TDate does not implement Cloneable, so super.clone() throws and the deep copy() result is
     * returned.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return copy();
        }
    }

    public String toString() {
        return getStrData();
    }
}
