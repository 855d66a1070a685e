/*
 * Works out a character's six stats from a starting class and the number of levels spent in each
 * class across three level ranges, and shows them in a Swing window. The combo box stores its
 * index in startClass, and every spinner change also refreshes the per-range level totals. Both
 * paths call computeStats, which rebuilds uStats from the base row and the per-level gains and
 * rewrites the text area. The spinners, combo box and text area are fields of the outer class, so
 * the nested panels and computeStats all read the same components.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DogmaStat extends JApplet{
    /**
     * Row index into the baseStats table of computeStats; it mirrors the combo box index, so 0
     * means no class has been chosen yet.
     */
    int startClass = 0;
    /**
     * Result of the last computation, ordered HP, stamina, strength, magic, defense, magic
     * defense; computeStats overwrites every entry on each call.
     */
    int uStats[] = new int[6];
    /**
     * One spinner per class and level range: suffix 1 is levels 2-10, 2 is levels 11-100, 3 is
     * levels 101-200, and the constructor argument picks the matching cap.
     */
    CSB fi1 = new CSB(0);
    CSB fi2 = new CSB(1);
    CSB fi3 = new CSB(2);
    CSB st1 = new CSB(0);
    CSB st2 = new CSB(1);
    CSB st3 = new CSB(2);
    CSB mg1 = new CSB(0);
    CSB mg2 = new CSB(1);
    CSB mg3 = new CSB(2);
    /**
     * Only the first three classes have a range-1 spinner; the others start at range 2.
     */
    CSB wa2 = new CSB(1);
    CSB wa3 = new CSB(2);
    CSB ra2 = new CSB(1);
    CSB ra3 = new CSB(2);
    CSB so2 = new CSB(1);
    CSB so3 = new CSB(2);
    CSB as2 = new CSB(1);
    CSB as3 = new CSB(2);
    CSB mk2 = new CSB(1);
    CSB mk3 = new CSB(2);
    CSB ma2 = new CSB(1);
    CSB ma3 = new CSB(2);
    JTextArea textArea = new JTextArea();
    /**
     * Entry order must match the rows of baseStats, since the selected index is used directly as
     * the row.
     */
    String [] stStr = {"--Choose Class--","Fighter","Strider","Mage"};
    JComboBox<String> stBox = new JComboBox<String>(stStr);

    /**
     * Fills the applet's content pane in its BorderLayout. The text area shows its placeholder
     * until the first change event triggers a computation.
     */
    public DogmaStat(){
        add(new StartPanel(), BorderLayout.NORTH);
        add(new ClassPanel(), BorderLayout.CENTER);
        add(new TotalsPanel(), BorderLayout.EAST);
    }

    /**
     * Hosts the applet as an ordinary component inside a JFrame, so the constructor builds the
     * whole interface without the applet life cycle.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame("Dragon's Dogma: Dark Arisen Stat Calculator");
        frame.setSize(500,600);
        frame.setLocationRelativeTo(null);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        DogmaStat gui = new DogmaStat();
        frame.add(gui);
        frame.setVisible(true);
    }

    /**
     * Recomputes everything from the current widget values instead of adjusting the previous
     * result, so the order in which changes arrive does not matter.
     */
    public void computeStats(){
        //HP, STA, STR, MAG, DEF, RES
        int[][] baseStats = {{0,0,0,0,0,0},
                             {450,540,80,60,80,60},
                             {430,540,70,70,70,70},
                             {410,540,60,80,60,80}};

        // Rows 0-2 are range 1 for Fighter, Strider, Mage; rows 3-11 are range 2 and rows 12-20
        // are range 3, each in the order Fighter, Strider, Mage, Warrior, Ranger, Sorceror, Mystic
        // Knight, Assassin, Magick Archer. Columns follow the baseStats order, and rows without
        // assignments stay zero.
        int[][] gains = new int[21][6];

        //Fighter Growth
        gains[0][0] = 30; gains[0][1] = 20; gains[0][2] = 4; gains[0][3] = 2;
        gains[0][4] = 3; gains[0][5] = 2;
        gains[3][0] = 37; gains[3][1] = 15; gains[3][2] = 4; gains[3][3] = 2;
        gains[3][4] = 4; gains[3][5] = 1;
        gains[12][0] = 15; gains[12][1] = 5; gains[12][2] = 1; gains[12][3] = 0;
        gains[12][4] = 3; gains[12][5] = 0;
        
        //Strider Growth
        gains[1][0] = 25; gains[1][1] = 25; gains[1][2] = 3; gains[1][3] = 3;
        gains[1][4] = 3; gains[1][5] = 2;
        gains[4][0] = 25; gains[4][1] = 25; gains[4][2] = 3; gains[4][3] = 3;
        gains[4][4] = 3; gains[4][5] = 2;
        gains[13][0] = 5; gains[13][1] = 15; gains[13][2] = 1; gains[13][3] = 1;
        gains[13][4] = 1; gains[13][5] = 1;
        
        //Mage Growth
        gains[2][0] = 22; gains[2][1] = 20; gains[2][2] = 2; gains[2][3] = 4;
        gains[2][4] = 3; gains[2][5] = 3;
        gains[5][0] = 21; gains[5][1] = 10; gains[5][2] = 2; gains[5][3] = 4;
        gains[5][4] = 1; gains[5][5] = 4;
        gains[14][0] = 10; gains[14][1] = 10; gains[14][2] = 0; gains[14][3] = 2;
        gains[14][4] = 0; gains[14][5] = 2;

        //Warrior Growth
        gains[6][0] = 40; gains[6][1] = 10; gains[6][2] = 5; gains[6][3] = 2;
        gains[6][4] = 3; gains[6][5] = 1;
        gains[15][0] = 5; gains[15][1] = 15; gains[15][2] = 2; gains[15][3] = 0;
        gains[15][4] = 2; gains[15][5] = 0;

        //Ranger Growth
        gains[7][0] = 21; gains[7][1] = 30; gains[7][2] = 4; gains[7][3] = 3;
        gains[7][4] = 2; gains[7][5] = 2;
        gains[16][0] = 5; gains[16][1] = 15; gains[16][2] = 2; gains[16][3] = 0;
        gains[16][4] = 1; gains[16][5] = 1;

        //Sorceror Growth
        gains[8][0] = 16; gains[8][1] = 15; gains[8][2] = 2; gains[8][3] = 5;
        gains[8][4] = 1; gains[8][5] = 5;
        gains[17][0] = 10; gains[17][1] = 10; gains[17][2] = 0; gains[17][3] = 3;
        gains[17][4] = 0; gains[17][5] = 1;

        //Mystic Knight Growth
        gains[9][0] = 30; gains[9][1] = 20; gains[9][2] = 2; gains[9][3] = 3;
        gains[9][4] = 3; gains[9][5] = 3;
        gains[18][0] = 15; gains[18][1] = 5; gains[18][2] = 1; gains[18][3] = 1;
        gains[18][4] = 1; gains[18][5] = 1;

        //Assassin Growth
        gains[10][0] = 22; gains[10][1] = 27; gains[10][2] = 6; gains[10][3] = 2;
        gains[10][4] = 2; gains[10][5] = 1;
        gains[19][0] = 5; gains[19][1] = 15; gains[19][2] = 3; gains[19][3] = 0;
        gains[19][4] = 1; gains[19][5] = 0;

        //Magick Archer
        gains[11][0] = 21; gains[11][1] = 20; gains[11][2] = 2; gains[11][3] = 3;
        gains[11][4] = 3; gains[11][5] = 4;
        gains[20][0] = 10; gains[20][1] = 10; gains[20][2] = 1; gains[20][3] = 1;
        gains[20][4] = 0; gains[20][5] = 2;



        String low = "";
        String mid = "";
        String high = "";
        // Resetting to the base row first keeps repeated calls from piling gains on top of the
        // previous result.
        for(int i=0; i<6; i++){ uStats[i] = baseStats[startClass][i]; }
        // Each stat is its base value plus levels times the per-level gain, summed over all 21
        // spinners. Example: starting as Fighter with 9 range-1 Fighter levels gives HP 450 + 9*30
        // = 720 and strength 80 + 9*4 = 116.
        for(int i=0; i<6; i++){
            //first tier calculation
            uStats[i] += (Integer)fi1.getValue() * gains[0][i];
            uStats[i] += (Integer)st1.getValue() * gains[1][i];
            uStats[i] += (Integer)mg1.getValue() * gains[2][i];
            //second tier calculation
            uStats[i] += (Integer)fi2.getValue() * gains[3][i];
            uStats[i] += (Integer)st2.getValue() * gains[4][i];
            uStats[i] += (Integer)mg2.getValue() * gains[5][i];
            uStats[i] += (Integer)wa2.getValue() * gains[6][i];
            uStats[i] += (Integer)ra2.getValue() * gains[7][i];
            uStats[i] += (Integer)so2.getValue() * gains[8][i];
            uStats[i] += (Integer)mk2.getValue() * gains[9][i];
            uStats[i] += (Integer)as2.getValue() * gains[10][i];
            uStats[i] += (Integer)ma2.getValue() * gains[11][i];
            //third tier calculation
            uStats[i] += (Integer)fi3.getValue() * gains[12][i];
            uStats[i] += (Integer)st3.getValue() * gains[13][i];
            uStats[i] += (Integer)mg3.getValue() * gains[14][i];
            uStats[i] += (Integer)wa3.getValue() * gains[15][i];
            uStats[i] += (Integer)ra3.getValue() * gains[16][i];
            uStats[i] += (Integer)so3.getValue() * gains[17][i];
            uStats[i] += (Integer)mk3.getValue() * gains[18][i];
            uStats[i] += (Integer)as3.getValue() * gains[19][i];
            uStats[i] += (Integer)ma3.getValue() * gains[20][i];
        }
        
        // Each range lists only the classes with at least one level; every entry begins with its
        // own newline, so a range with none prints just its heading.
        if((Integer)fi1.getValue() > 0){ low += "\n"+fi1.getValue()+" Fighter"; }
        if((Integer)st1.getValue() > 0){ low += "\n"+st1.getValue()+" Strider"; }
        if((Integer)mg1.getValue() > 0){ low += "\n"+mg1.getValue()+" Mage"; }

        if((Integer)fi2.getValue() > 0){ mid += "\n"+fi2.getValue()+" Fighter"; }
        if((Integer)st2.getValue() > 0){ mid += "\n"+st2.getValue()+" Strider"; }
        if((Integer)mg2.getValue() > 0){ mid += "\n"+mg2.getValue()+" Mage"; }
        if((Integer)wa2.getValue() > 0){ mid += "\n"+wa2.getValue()+" Warrior"; }
        if((Integer)ra2.getValue() > 0){ mid += "\n"+ra2.getValue()+" Ranger"; }
        if((Integer)so2.getValue() > 0){ mid += "\n"+so2.getValue()+" Sorceror"; }
        if((Integer)mk2.getValue() > 0){ mid += "\n"+mk2.getValue()+" Mystic Knight"; }
        if((Integer)as2.getValue() > 0){ mid += "\n"+as2.getValue()+" Assassin"; }
        if((Integer)ma2.getValue() > 0){ mid += "\n"+ma2.getValue()+" Magick Archer"; }

        if((Integer)fi3.getValue() > 0){ high += "\n"+fi3.getValue()+" Fighter"; }
        if((Integer)st3.getValue() > 0){ high += "\n"+st3.getValue()+" Strider"; }
        if((Integer)mg3.getValue() > 0){ high += "\n"+mg3.getValue()+" Mage"; }
        if((Integer)wa3.getValue() > 0){ high += "\n"+wa3.getValue()+" Warrior"; }
        if((Integer)ra3.getValue() > 0){ high += "\n"+ra3.getValue()+" Ranger"; }
        if((Integer)so3.getValue() > 0){ high += "\n"+so3.getValue()+" Sorceror"; }
        if((Integer)mk3.getValue() > 0){ high += "\n"+mk3.getValue()+" Mystic Knight"; }
        if((Integer)as3.getValue() > 0){ high += "\n"+as3.getValue()+" Assassin"; }
        if((Integer)ma3.getValue() > 0){ high += "\n"+ma3.getValue()+" Magick Archer"; }

        // The starting class line shows the combo box item itself, so before a choice it reads the
        // placeholder entry, and the stats are computed from the all-zero row.
        textArea.setText("HP: "+uStats[0]+"\n"+"Stamina: "+uStats[1]+"\n"+
                         "Strength: "+uStats[2]+"\n"+"Magic: "+uStats[3]+ "\n"+
                         "Defense: "+uStats[4]+"\n"+"Magic Defense: "+uStats[5]+
                         "\n\nStarting Class:\n"+stBox.getSelectedItem()+
                         "\n\nlevels 2 - 10:"+low+"\n"+"\n"+"levels 11 - 100:"+mid+"\n"+"\n"+
                         "levels 101 - 200:"+high);
    }
    
    //North Panel for adding starting class
    class StartPanel extends JPanel implements ActionListener{
        /**
         * The selection is reset before this panel becomes a listener, so building the panel
         * cannot trigger a computation.
         */
        public StartPanel(){
            JLabel startC = new JLabel("Starting Class: ");
            stBox.setSelectedIndex(0);
            stBox.addActionListener(this);
            JPanel starting = new JPanel();
            starting.add(startC);  starting.add(stBox);
            add(starting);
        }

        /**
         * Fires whenever the combo box selection is made; the index is stored before computeStats
         * reads it.
         */
        public void actionPerformed(ActionEvent event) {
            startClass = stBox.getSelectedIndex();
            computeStats();
        }
    }

    //Center Panel for adding classes
    class ClassPanel extends JPanel implements ChangeListener{
        /**
         * The totals only report the sum beside each range's cap; each spinner is bounded on its
         * own by its model, not by these labels.
         */
        JLabel total1 = new JLabel("0 / 9", JLabel.CENTER);
        JLabel total2 = new JLabel("0 / 90", JLabel.CENTER);
        JLabel total3 = new JLabel("0 / 100", JLabel.CENTER);
        public ClassPanel(){
            // Zero rows with four columns makes the grid add rows as needed. Components must be
            // added in row order: label, range 1, range 2, range 3.
            setLayout(new GridLayout(0,4, 10, 10));

            //top header information
            add(new JLabel("Class", JLabel.CENTER));
            add(new JLabel("2 - 10", JLabel.CENTER));
            add(new JLabel("11 - 100", JLabel.CENTER));
            add(new JLabel("101 - 200", JLabel.CENTER));

            //Fighter
            add(new JLabel("Fighter ",JLabel.RIGHT));
            fi1.addChangeListener(this); fi2.addChangeListener(this); fi3.addChangeListener(this);
            add(fi1); add(fi2); add(fi3); 
            //Strider
            add(new JLabel("Strider ",JLabel.RIGHT));
            st1.addChangeListener(this); st2.addChangeListener(this); st3.addChangeListener(this);
            add(st1); add(st2); add(st3); 
            //Mage
            add(new JLabel("Mage ",JLabel.RIGHT));
            mg1.addChangeListener(this); mg2.addChangeListener(this); mg3.addChangeListener(this);
            add(mg1); add(mg2); add(mg3);
            //Warrior
            add(new JLabel("Warrior ",JLabel.RIGHT)); add(new JPanel());
            wa2.addChangeListener(this); wa3.addChangeListener(this);
            add(wa2); add(wa3);
            //Ranger
            add(new JLabel("Ranger ",JLabel.RIGHT)); add(new JPanel());
            ra2.addChangeListener(this); ra3.addChangeListener(this);
            add(ra2); add(ra3);
            //Sorceror
            add(new JLabel("Sorceror ",JLabel.RIGHT)); add(new JPanel());
            so2.addChangeListener(this); so3.addChangeListener(this);
            add(so2); add(so3);
            //Mystic Knight
            add(new JLabel("Mystic Knight ",JLabel.RIGHT)); add(new JPanel());
            mk2.addChangeListener(this); mk3.addChangeListener(this);
            add(mk2); add(mk3);
            //Assassin
            add(new JLabel("Assassin ",JLabel.RIGHT)); add(new JPanel());
            as2.addChangeListener(this); as3.addChangeListener(this);
            add(as2); add(as3);
            //Magick Archer
            add(new JLabel("Magick Archer ",JLabel.RIGHT)); add(new JPanel());
            ma2.addChangeListener(this); ma3.addChangeListener(this);
            add(ma2); add(ma3);
            //total levels info
            add(new JLabel("Level Totals"));
            add(total1); add(total2); add(total3);
        }

        /**
         * Shared by every spinner, so any change recounts all three ranges and then recomputes the
         * stats.
         */
        public void stateChanged(ChangeEvent event){
            // Evaluation runs left to right, so the Integer values are added as numbers before the
            // string is appended; for example, 3 + 2 + 4 yields "9 / 9".
            total1.setText((Integer)fi1.getValue()+(Integer)st1.getValue()+
                           (Integer)mg1.getValue()+" / 9");
            total2.setText((Integer)fi2.getValue()+(Integer)st2.getValue()+
                           (Integer)mg2.getValue()+(Integer)wa2.getValue()+
                           (Integer)ra2.getValue()+(Integer)so2.getValue()+
                           (Integer)mk2.getValue()+(Integer)as2.getValue()+
                           (Integer)ma2.getValue()+" / 90");
            total3.setText((Integer)fi3.getValue()+(Integer)st3.getValue()+
                           (Integer)mg3.getValue()+(Integer)wa3.getValue()+
                           (Integer)ra3.getValue()+(Integer)so3.getValue()+
                           (Integer)mk3.getValue()+(Integer)as3.getValue()+
                           (Integer)ma3.getValue()+" / 100");
            computeStats();
        }
    }

    //East Panel for displaying totals
    class TotalsPanel extends JPanel{
        /**
         * The text area is read-only output, replaced whole by computeStats each time.
         */
        public TotalsPanel(){
            textArea.setEditable(false);
            textArea.setText("Stats will appear here");
            add(textArea);
        }
    }

    //custom spinner
    class CSB extends JSpinner{
        /**
         * The argument picks the range: 0 caps at 9, 1 at 90, 2 at 100, each starting at 0 and
         * stepping by 1. Any other value matches no case, so no model is set here.
         */
        public CSB(int i){
            SpinnerNumberModel fst = new SpinnerNumberModel(0,0,9,1);
            SpinnerNumberModel scd = new SpinnerNumberModel(0,0,90,1);
            SpinnerNumberModel trd = new SpinnerNumberModel(0,0,100,1);
            switch(i){
                case 0: { setModel(fst); } break;
                case 1: { setModel(scd); } break;
                case 2: { setModel(trd); } break;
            }
        }
    }
}
