/*
 * Draws a rectangular border around a box, either solid or dashed, in its own colour and
 * thickness. paintBorder grows the box outward by the thickness on every side and passes the
 * result to one of the two painters. Each painter swaps the Graphics colour in and restores the
 * previous one afterwards, so callers keep their own colour.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import java.awt.Color;
import java.awt.Graphics;

public class BordeElemento{
    private int iGrosor;
    private Color oColor;
    private Tipo eTipo;
    
    public enum Tipo {LINEA,PUNTEADO};
    
    public BordeElemento(Color oColor,int iGrosor,Tipo eTipo){
        this.iGrosor=iGrosor;
        this.oColor=oColor;
        this.eTipo=eTipo;
    }
    
    /**
     * The border sits outside the given box. For example, a box at (10,10) of 50x30 with thickness
     * 2 becomes a frame at (8,8) of 54x34. A null type makes the switch throw
     * NullPointerException.
     */
    public void paintBorder(Graphics oG, int iX, int iY, int iWidth, int iHeight){
        switch(eTipo){
            case LINEA:
                paintRectBorder(oG,iX-iGrosor,iY-iGrosor,iWidth+2*iGrosor,iHeight+2*iGrosor);
                break;
            case PUNTEADO:
                paintDotBorder(oG,iX-iGrosor,iY-iGrosor,iWidth+2*iGrosor,iHeight+2*iGrosor);
                break;
        }
    }
    
    public void paintRectBorder(Graphics oG, int iX, int iY, int iWidth, int iHeight){
        Color oColorAnterior=oG.getColor();
        oG.setColor(oColor);
        // Each pass draws one rectangle inset by i on every side. drawRect covers width+1 pixels,
        // so the -1 keeps the outline inside the area. With width 54 and thickness 2, the passes
        // draw widths 53 and 51.
        for(int i=0;i<iGrosor;i++) oG.drawRect(iX+i,iY+i,iWidth-i-i-1,iHeight-i-i-1);
        oG.setColor(oColorAnterior);
    }
    
    /**
     * Dashes are 5 pixels long with 5 pixel gaps, since the step is 2*iSize. They are one pixel
     * wide whatever the thickness; the thickness only affects the outward offset applied by
     * paintBorder.
     */
    public void paintDotBorder(Graphics oG, int iX, int iY, int iWidth, int iHeight){
        Color oColorAnterior=oG.getColor();
        oG.setColor(oColor);
        int iLenX=0, iLenY=0, iSize=5, iLenLine=0;
        //La logitud de la linea no puede superar el ancho de la caja
        while(iLenX<iWidth){
            iLenLine=iX+iLenX+iSize;
            // Clamps the last dash so it stops at the box's right edge (or bottom edge in the
            // second loop).
            if(iLenLine>(iX+iWidth-1)) iLenLine=iX+iWidth-1;
            oG.drawLine(iX+iLenX, iY, iLenLine, iY);
            oG.drawLine(iX+iLenX, iY+iHeight-1, iLenLine, iY+iHeight-1);
            iLenX+=2*iSize; 
        }
        //La logitud de la linea no puede superar el alto de la caja
        while(iLenY<iHeight){
            iLenLine=iY+iLenY+iSize;
            if(iLenLine>(iY+iHeight-1)) iLenLine=iY+iHeight-1;
            oG.drawLine(iX, iY+iLenY,iX, iLenLine);
            oG.drawLine(iX+iWidth-1, iY+iLenY,iX+iWidth-1, iLenLine);
            iLenY+=2*iSize; 
        }
        oG.setColor(oColorAnterior);
    }
    
    public void vSetColor(Color oColor){
        this.oColor=oColor;
    }
    
    public void vSetGrosor(int iGrosor){
        this.iGrosor=iGrosor;
    }
    
    public Color oGetColor(){
        return oColor;
    }
    
    public int iGetGrosor(){
        return iGrosor;
    }
}
