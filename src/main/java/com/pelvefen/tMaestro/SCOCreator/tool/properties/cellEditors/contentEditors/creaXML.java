/*
 * Writes, beside a video file, an XML file with the same base name that lists slice sizes. It
 * scans the video for the four-byte start code in comp, and each time a match is found once at
 * least 350000 bytes have been counted since the last slice, it writes a slice element holding
 * that count. All the work is done in the constructor.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.properties.cellEditors.contentEditors;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class creaXML 
{

	public creaXML(String oVideo)
	{
		System.out.println("creaXML " + oVideo);
		// Splits on the last backslash, e.g. "C:\v\clip.mpg" gives nombre "clip.mpg", and the last
		// three characters are swapped for "xml", giving "C:\v\clip.xml".
		int indice = oVideo.lastIndexOf("\\");
		String nombre = oVideo.substring(indice+1,oVideo.length());
		String ruta = oVideo.substring(0,indice+1);
		String xml = ruta.concat(nombre.substring(0,nombre.length()-3));
		xml = xml.concat("xml");
		File f = new File(xml);
		OutputStreamWriter outfile = null;
		
		try {
			f.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			OutputStream out = new FileOutputStream(f);
			outfile = new OutputStreamWriter(out, "UTF-8");
			outfile.write("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\r\n");
			outfile.write("<videoSlice videoName=\"");
			outfile.write(nombre);
			outfile.write("\">\r\n");
			
		}catch (IOException e) {
		}	
				
		FileInputStream is = null;
		try
		{
			is = new FileInputStream(oVideo);
			ByteArrayOutputStream tot= new ByteArrayOutputStream();
			byte[] buf= new byte[1];
			byte[] comp= new byte[4];
			byte[] total= new byte[4];
			// MPEG sequence header start code 00 00 01 B3
			comp[0]= (byte)0;
			comp[1]= (byte)0;
			comp[2]= (byte)1;
			comp[3]= (byte)179;
			boolean fin=false;
			int lon=0;
			is.read(total);
			tot.write(total);
			int dos=0;
			int cuenta=0;
			int contador=0;
			int inicio=0;
			while(!fin){
				boolean igual = true;
				int coinciden=0;
				int desde=inicio;
				inicio=0;
				for(int i=desde;i<4;i++){
					lon=is.read(buf);
					contador++;
					total[i]=buf[0];
					if(buf[0]!=comp[i]){
						igual=false;
						coinciden=i;
						// On a mismatch, a zero byte may start the next code, so the next pass
						// resumes at index 1, or at 2 when it failed at index 2. For example, 00
						// 00 00 01 B3 fails at index 2, then matches 01 and B3.
						inicio=(buf[0]==0)?(i==2?2:1):0;
						break;
					}
				}
				if(igual){
					dos++;
					// contador counts every byte read in the match loop since the last slice, and
					// is reset once a slice element is written.
					if (contador>=350000){
						outfile.write("<slice>");
						outfile.write(Integer.toString(contador));
						outfile.write("</slice>\r\n");
							dos=0;
							contador=0;
							tot.write(total);
							tot.reset();
					}
				}
				else{
					tot.write(total,0,coinciden+1);
				}
				// read returns -1 at end of stream, which ends the scan after the current pass.
				if (lon<0){
					fin=true;
				}
			}
			outfile.write("</videoSlice>");
			outfile.close();
		}
		catch (Exception e){
			e.printStackTrace(); 
		}
		finally {
			try {
				if (outfile != null) outfile.close();
			} catch (IOException e) {
			}
			try {
				if (is != null) is.close();
			} catch (IOException e) {
			}
		}
	}	
}
