package at.ixdelio.werwolf_karten;

public final class R {
	
    public static final class attr {
        public static final int alignmentMode=0x7f010004;
        public static final int columnCount=0x7f010002;
        public static final int columnOrderPreserved=0x7f010006;
        public static final int layout_column=0x7f010009;
        public static final int layout_columnSpan=0x7f01000a;
        public static final int layout_gravity=0x7f01000b;
        public static final int layout_row=0x7f010007;
        public static final int layout_rowSpan=0x7f010008;
        public static final int rowOrderPreserved=0x7f010005;
        public static final int orientation=0x7f010000;
        public static final int rowCount=0x7f010001;
        public static final int useDefaultMargins=0x7f010003;
    }
    public static final class dimen {
        public static final int default_gap=0x7f050000;
    }
    public static final class drawable {
        public static final int hintergrund=0x7f020000;
        public static final int ic_action_search=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int rueckseite=0x7f020003;
        public static final int vorderseiteamor=0x7f020004;
        public static final int vorderseitedorfbewohner=0x7f020005;
        public static final int vorderseiteheiler=0x7f020006;
        public static final int vorderseitehexe=0x7f020007;
        public static final int vorderseitejaeger=0x7f020008;
        public static final int vorderseitemaedchen=0x7f020009;
        public static final int vorderseiteseherin=0x7f02000a;
        public static final int vorderseiteweisserwerwolf=0x7f02000b;
        public static final int vorderseitewerwolf=0x7f02000c;
        public static final int vorderseitewildeskind=0x7f02000d;
    }
    public static final class id {
        public static final int AllRulesButton=0x7f040015;
        public static final int AllRulesHeader=0x7f040045;
        public static final int AllRulesView=0x7f040043;
        public static final int BalanceView=0x7f040021;
        public static final int CardNameView=0x7f040049;
        public static final int DoneButton=0x7f040044;
        public static final int LinLay=0x7f040013;
        public static final int LinearLayout01=0x7f04001d;
        public static final int MinusPlayerButton=0x7f04001c;
        public static final int MinusWerewolfButton=0x7f040020;
        public static final int PlayerCountView=0x7f04001b;
        public static final int PlusPlayerButton=0x7f04001a;
        public static final int PlusWerewolfButton=0x7f04001e;
        public static final int RulesView=0x7f04004a;
        public static final int ShowAdsButton=0x7f040016;
        public static final int StartGameButton=0x7f040014;
        public static final int WerewolfCountView=0x7f04001f;
        public static final int alignBounds=0x7f040002;
        public static final int alignMargins=0x7f040003;
        public static final int bottom=0x7f040005;
        public static final int cardImageButton=0x7f040048;
        public static final int center=0x7f04000c;
        public static final int center_horizontal=0x7f04000a;
        public static final int center_vertical=0x7f040008;
        public static final int checkBox1=0x7f040026;
        public static final int checkBox2=0x7f040022;
        public static final int checkBox3=0x7f040023;
        public static final int checkBox4=0x7f040024;
        public static final int checkBox5=0x7f040025;
        public static final int checkBox6=0x7f040027;
        public static final int checkBox7=0x7f040028;
        public static final int checkBox8=0x7f040029;
        public static final int clip_horizontal=0x7f04000f;
        public static final int clip_vertical=0x7f04000e;
        public static final int end=0x7f040011;
        public static final int endRoundButton1=0x7f040033;
        public static final int endRoundButton2=0x7f04003d;
        public static final int endRoundButton3=0x7f040042;
        public static final int fill=0x7f04000d;
        public static final int fill_horizontal=0x7f04000b;
        public static final int fill_vertical=0x7f040009;
        public static final int gmCardSelectLayout=0x7f04002f;
        public static final int gmMasterLayout=0x7f04002a;
        public static final int gmPlayerListLinLayout=0x7f04003f;
        public static final int gmPlayerListScrollView=0x7f04003e;
        public static final int gmPlayerListTableLayout=0x7f040041;
        public static final int gmShowCardsTabButton=0x7f04002c;
        public static final int gmShowPlayerListButton=0x7f04002e;
        public static final int gmShowPlayersCardsCheckBox=0x7f040040;
        public static final int gmTabsLayout=0x7f04002b;
        public static final int gmTodoButton=0x7f04002d;
        public static final int gmTodoLayout=0x7f040034;
        public static final int gmcbtodo1=0x7f040036;
        public static final int gmcbtodo2=0x7f040037;
        public static final int gmcbtodo3=0x7f040038;
        public static final int gmcbtodo4=0x7f040039;
        public static final int gmcbtodo5=0x7f04003a;
        public static final int gmcbtodo6=0x7f04003b;
        public static final int gmcbtodo7=0x7f04003c;
        public static final int horizontal=0x7f040000;
        public static final int left=0x7f040006;
        public static final int linearLayout1=0x7f040019;
        public static final int nextPlayerButton=0x7f040047;
        public static final int phaseNametv=0x7f040035;
        public static final int playerNumberView=0x7f040030;
        public static final int right=0x7f040007;
        public static final int roleNameView=0x7f040031;
        public static final int scrollView1=0x7f040012;
        public static final int showPlayersCardButton=0x7f040032;
        public static final int showRulesButton=0x7f040046;
        public static final int start=0x7f040010;
        public static final int textView1=0x7f040018;
        public static final int textView2=0x7f040017;
        public static final int top=0x7f040004;
        public static final int vertical=0x7f040001;
    }
    public static final class layout {
        public static final int activity_menu=0x7f030000;
        public static final int activity_runninggame=0x7f030001;
        public static final int activity_showallrules=0x7f030002;
        public static final int activity_showcards=0x7f030003;
        public static final int activity_showrules=0x7f030004;
    }
    public static final class string {
        public static final int ads=0x7f060025;
        public static final int allrulesheader=0x7f060001;
        public static final int amor_description=0x7f060013;
        public static final int amor_name=0x7f060012;
        public static final int app_name=0x7f060000;
        public static final int creditbalance=0x7f060026;
        public static final int credits=0x7f060027;
        public static final int creditsDialogMessage=0x7f060028;
        public static final int creditsDialogMessageNoMoney=0x7f060029;
        public static final int dialogabort=0x7f06002b;
        public static final int dialogcontinue=0x7f06002a;
        public static final int dialogshowads=0x7f06002c;
        public static final int done=0x7f06000d;
        public static final int endgame=0x7f060024;
        public static final int girl_description=0x7f060019;
        public static final int girl_name=0x7f060018;
        public static final int gmAlive=0x7f060030;
        public static final int gmAnnounceDay=0x7f06003c;
        public static final int gmAnnounceNight=0x7f060036;
        public static final int gmCallAmor=0x7f060035;
        public static final int gmCallHealer=0x7f060038;
        public static final int gmCallSoothSayer=0x7f060039;
        public static final int gmCallWerewolf=0x7f06003a;
        public static final int gmCallWhiteWolf=0x7f06003b;
        public static final int gmCallWitch=0x7f060037;
        public static final int gmHidden=0x7f060034;
        public static final int gmPlayerCard=0x7f060032;
        public static final int gmPlayerNr=0x7f060031;
        public static final int gmShowCardsCheckBox=0x7f060033;
        public static final int gmVoteCaptain=0x7f06003d;
        public static final int gmVoteHang=0x7f06003e;
        public static final int gmplayerlist=0x7f06002e;
        public static final int gmshowcards=0x7f06002d;
        public static final int gmtodolist=0x7f06002f;
        public static final int healer_description=0x7f060015;
        public static final int healer_name=0x7f060014;
        public static final int hunter_description=0x7f060017;
        public static final int hunter_name=0x7f060016;
        public static final int minus=0x7f060009;
        public static final int next_player=0x7f060006;
        public static final int peasant_description=0x7f060011;
        public static final int peasant_name=0x7f060010;
        public static final int player=0x7f060007;
        public static final int plus=0x7f060008;
        public static final int selectplayer=0x7f060022;
        public static final int show_rules=0x7f060005;
        public static final int showplayerscard=0x7f060023;
        public static final int soothsayer_description=0x7f06001b;
        public static final int soothsayer_name=0x7f06001a;
        public static final int startgame=0x7f06000c;
        public static final int superrules=0x7f060002;
        public static final int title_activity_menu=0x7f060003;
        public static final int totalplayers=0x7f06000a;
        public static final int totalwerewolfs=0x7f06000b;
        public static final int werewolf_description=0x7f06001f;
        public static final int werewolf_name=0x7f06001e;
        public static final int whitewerewolf_description=0x7f060021;
        public static final int whitewerewolf_name=0x7f060020;
        public static final int wildchild_description=0x7f06001d;
        public static final int wildchild_name=0x7f06001c;
        public static final int witch_description=0x7f06000f;
        public static final int witch_name=0x7f06000e;
        public static final int you_are=0x7f060004;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
    public static final class styleable {
        public static final int[] GridLayout={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int GridLayout_alignmentMode=4;
        public static final int GridLayout_columnCount=2;
        public static final int GridLayout_columnOrderPreserved=6;
        public static final int GridLayout_orientation=0;
        public static final int GridLayout_rowCount=1;
        public static final int GridLayout_rowOrderPreserved=5;
        public static final int GridLayout_useDefaultMargins=3;
        public static final int[] GridLayout_Layout={
            0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7,
            0x010100f8, 0x010100f9, 0x010100fa, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
        public static final int GridLayout_Layout_android_layout_height=1;
        public static final int GridLayout_Layout_android_layout_margin=2;
        public static final int GridLayout_Layout_android_layout_marginBottom=6;
        public static final int GridLayout_Layout_android_layout_marginLeft=3;
        public static final int GridLayout_Layout_android_layout_marginRight=5;
        public static final int GridLayout_Layout_android_layout_marginTop=4;
        public static final int GridLayout_Layout_android_layout_width=0;
        public static final int GridLayout_Layout_layout_column=9;
        public static final int GridLayout_Layout_layout_columnSpan=10;
        public static final int GridLayout_Layout_layout_gravity=11;
        public static final int GridLayout_Layout_layout_row=7;
        public static final int GridLayout_Layout_layout_rowSpan=8;
    };
}
